package app.media;

/** Holds an ad's state; update applies a state to the ad. */
public abstract class AdHolder {
    public Object state;

    public abstract void update(Object state);
}
