package app.media;

/** Holds a reference to a JS engine until it is released. */
public final class JsEngineHolder {
    public Object engine;

    public JsEngineHolder(Object engine) {
        this.engine = engine;
    }

    public void release() {
        engine = null;
    }
}
