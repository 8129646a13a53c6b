package app.media;

import java.security.GeneralSecurityException;

/**
 * Base of the key factories: each builds a primitive of the given class from a key.
 */
public abstract class PrimitiveFactory {
    private final Class primitiveClass;

    public PrimitiveFactory(Class primitiveClass) {
        this.primitiveClass = primitiveClass;
    }

    public abstract Object createKey(Object key) throws GeneralSecurityException;
}
