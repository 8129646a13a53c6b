/*
 * Lets an implementer be handed an Android Context through setContext.
 */
package app.media;

import android.content.Context;

public interface ContextReceiver {
    void setContext(Context context);
}
