package app.media;

import android.os.Bundle;

/** A named source that collects its signal from the extras given to it. */
public abstract class SignalAdapter {
    public final String name;

    protected SignalAdapter(String name) {
        this.name = name;
    }

    public abstract Object collect(Bundle extras) throws Exception;
}
