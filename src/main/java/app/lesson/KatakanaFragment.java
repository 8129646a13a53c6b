/*
 * Inflates fragment_katakana, finds its GridView and fills it with the adapter that a KanaLoader,
 * built with the argument 1, returns from loadCharacters. The loader and grid are rebuilt on every
 * view creation.
 */
package app.lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import balimedia.com.belajarbahasajepang.R;

import app.onboarding.kana.KanaLoader;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KatakanaFragment extends Fragment {
    public GridView gridView;
    public KanaLoader adapter;

    /**
     * Integer-keyed map of views, emptied each time the fragment's view hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_katakana, container, false);
        View findViewById = view.findViewById(R.id.gridView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.gridView)");
        GridView gridView = (GridView) findViewById;
        // Throws if the lookup yielded null, before the field is assigned.
        Intrinsics.checkNotNullParameter(gridView, "<set-?>");
        this.gridView = gridView;

        // The 1 is the only difference from HiraganaFragment, which passes 0; a fresh loader
        // replaces any earlier one.
        KanaLoader adapter = new KanaLoader(requireActivity(), 1);
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
        GridView gridView1 = this.gridView;
        if (gridView1 != null) {
            // The grid receives whatever adapter loadCharacters returns, not the KanaLoader
            // itself.
            gridView1.setAdapter(adapter.loadCharacters());
            return view;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
}
