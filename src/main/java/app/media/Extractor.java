package app.media;

/** Marks a reader of one media container format. */
public interface Extractor {
}
