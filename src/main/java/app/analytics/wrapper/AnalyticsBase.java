/*
 * Abstract base implementing u4_2 that declares no members of its own.
 */
package app.analytics.wrapper;

import e5.u4_2;

public abstract class AnalyticsBase implements u4_2 {
}
