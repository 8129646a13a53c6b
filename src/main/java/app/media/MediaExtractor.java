/*
 * An Extractor that declares no members; the interface requires none.
 */
package app.media;

public final class MediaExtractor implements Extractor {
}
