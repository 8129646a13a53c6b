package app.media;

/** What a RemoteService fetches. */
public class ServiceResult {
}
