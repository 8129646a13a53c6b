package app.lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import balimedia.com.belajarbahasajepang.R;

import app.onboarding.kana.KanaLoader;

import f9.f_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Grid of hiragana characters. It matches KatakanaFragment except for its layout and the second
 * KanaLoader argument, which is 0 here and 1 there.
 */
public final class HiraganaFragment extends Fragment {
    public GridView gridView;
    public KanaLoader adapter;

    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f_2.d(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_hiragana, container, false);

        View findViewById = view.findViewById(R.id.gridView);
        f_2.c(findViewById, "view.findViewById(R.id.gridView)");
        GridView gridView = (GridView) findViewById;
        f_2.d(gridView, "<set-?>");
        this.gridView = gridView;

        // requireActivity throws IllegalStateException when the fragment is detached. onCreateView
        // runs while it is attached, so the call is valid here.
        KanaLoader adapter = new KanaLoader(requireActivity(), 0);
        f_2.d(adapter, "<set-?>");
        this.adapter = adapter;
        GridView gridView1 = this.gridView;
        if (gridView1 != null) {
            gridView1.setAdapter(adapter.loadCharacters());
            return view;
        } else {
            f_2.h("list");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
}
