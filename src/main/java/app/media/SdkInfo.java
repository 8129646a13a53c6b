package app.media;

public final class SdkInfo {
    public static int version;
}
