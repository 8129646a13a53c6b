/*
 * Builds a FontAdapter for a kana grid from a JSON asset. loadCharacters opens the asset picked by
 * type, parses each entry into a FontItem, appends it to items, and wraps that list in a new
 * adapter that it also stores. The adapter and fontItem getters throw until their setters have
 * run, so getAdapter is only usable after loadCharacters or setAdapter. Parsing passes each new
 * item through the fontItem field before adding it.
 */
package app.onboarding.kana;

import android.app.Activity;
import android.util.Log;

import app.adapter.FontAdapter;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import model.FontItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class KanaLoader {

    /**
     * Fixed at construction and read only by the switches below; in the getters and setters every
     * value acts the same.
     */
    public final int type;
    public final Activity activity;
    public FontAdapter adapter;
    /**
     * Scratch slot for the entry being parsed; after a non-empty load it holds the last item
     * added.
     */
    public FontItem fontItem;
    public ArrayList<FontItem> items;

    /**
     * Both branches store the activity and start items empty, so type does not change
     * construction.
     */
    public KanaLoader(Activity activity, int type) {
        this.type = type;
        if (type != 1) {
            this.activity = activity;
            this.items = new ArrayList();
        } else {
            this.activity = activity;
            this.items = new ArrayList();
        }

    }

    /**
     * The default label shares case 1, so every type takes the same path. Intrinsics raises
     * UninitializedPropertyAccessException while adapter is null.
     */
    public final FontAdapter getAdapter() {
        switch (type){
            default:
            case 1:
                FontAdapter current = this.adapter;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                return current;

            case 0:
                FontAdapter value = this.adapter;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                return value;

        }

    }

    public final void setAdapter(FontAdapter adapter) {
        switch (type){
            default:
            case 1:
                this.adapter = adapter;
                break;
            case 0:
                this.adapter = adapter;
                break;

        }

    }

    /**
     * Same check as getAdapter, reporting the property name FontItem when no item is set.
     */
    public final FontItem getFontItem() {
        switch (type){
            default:
            case 1:
                FontItem current = this.fontItem;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("FontItem");
                }

                return current;
            case 0:
                FontItem value = this.fontItem;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("FontItem");
                }

                return value;
        }
    }

    public final void setFontItem(FontItem item) {
        switch (type){
            default:
            // Case 1 has no break and falls into case 0, which stores the same item again, so
            // every type ends with fontItem set to item.
            case 1:
                this.fontItem = item;
            case 0:
                this.fontItem = item;
                break;
        }
    }

    // Type 0 reads the hiragana table, every other type the katakana table
    public final FontAdapter loadCharacters() {
        try {
            switch (type){
                case 0: {
                    // An IOException from opening the asset is not caught here; the outer catch
                    // rethrows it unchanged.
                    InputStream stream = activity.getAssets().open("hiragana.json");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader streamReader = new InputStreamReader(stream, charset);
                    BufferedReader reader = new BufferedReader(streamReader, 8192);

                    String text;
                    // On a read failure the reader is closed with the error attached before the
                    // error propagates. On success it is closed just below with no cause.
                    try {
                        text = TextStreamsKt.readText(reader);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(reader, error);
                        }
                    }
                    CloseableKt.closeFinally(reader, null);

                    // A malformed entry or missing key is logged and ends the loop early. Items
                    // parsed before it are kept and still get an adapter.
                    try {
                        JSONArray jsonArray = new JSONArray(text);
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Each entry gets a fresh FontItem through the field. For example,
                            // {"character":"c","romanization":"r"} gives title c and icon r.
                            this.setFontItem(new FontItem());
                            FontItem titleItem = this.getFontItem();
                            String character = jsonObject.getString("character");
                            titleItem.setTitle(character);
                            FontItem iconItem = this.getFontItem();
                            String romanization = jsonObject.getString("romanization");
                            iconItem.setIcon(romanization);
                            // items is never cleared, so a second call appends the whole table
                            // again and the new adapter is built over both copies.
                            this.items.add(this.getFontItem());
                        }
                    } catch (Exception e) {
                        Log.d("JSON", e.toString());
                    }

                    // The adapter is built over items, and getAdapter cannot throw here because
                    // the adapter was just set.
                    this.setAdapter(new FontAdapter(activity, this.items));
                    return this.getAdapter();
                }
                // Same steps as case 0 with the katakana asset, including the early stop on bad
                // JSON and the appending to items.
                default: {
                    InputStream stream = activity.getAssets().open("katakana.json");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader streamReader = new InputStreamReader(stream, charset);
                    BufferedReader reader = new BufferedReader(streamReader, 8192);

                    String text;
                    try {
                        text = TextStreamsKt.readText(reader);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(reader, error);
                        }
                    }
                    CloseableKt.closeFinally(reader, null);

                    try {
                        JSONArray jsonArray = new JSONArray(text);
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            this.setFontItem(new FontItem());
                            FontItem titleItem = this.getFontItem();
                            String character = jsonObject.getString("character");
                            titleItem.setTitle(character);
                            FontItem iconItem = this.getFontItem();
                            String romanization = jsonObject.getString("romanization");
                            iconItem.setIcon(romanization);
                            this.items.add(this.getFontItem());
                        }
                    } catch (Exception e) {
                        Log.d("JSON", e.toString());
                    }

                    this.setAdapter(new FontAdapter(activity, this.items));
                    return this.getAdapter();
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword is only for the compiler; sneakyThrow itself rethrows the original
            // Throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows checked exceptions (such as a failed asset open) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions pass through without a
        // throws clause on callers.
        throw (T) thrown;
    }
}
