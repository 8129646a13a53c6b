/*
 * createExtractors returns an array of Extractor instances to the caller.
 */
package app.media;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
