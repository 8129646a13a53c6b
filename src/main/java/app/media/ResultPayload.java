package app.media;

/** A result handed on by a PayloadForwarder. */
public class ResultPayload {
}
