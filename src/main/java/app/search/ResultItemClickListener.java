/*
 * Handles row taps for three screens, chosen by the kind set in the constructor. For the search
 * activity and the phrases fragment, the row's text is URL-encoded into a Japanese (tl=ja)
 * text-to-speech request to Google Translate. The URL is stored on the owner and the owner's
 * AudioTask is started. For the submenu fragment, the row's title and value are passed as extras
 * to a new DetailActivity. In every branch, position indexes the owner's list directly, so it must
 * lie within that list's range.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import app.lesson.PhrasesFragment;
import app.lesson.SubMenuFragment;
import app.onboarding.kana.DictionaryRepository;
import balimedia.com.belajarbahasajepang.activity.DetailActivity;
import balimedia.com.belajarbahasajepang.activity.SearchActivity;

import model.ResultEntry;
import model.VocabularyItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class ResultItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 is the search activity, 1 the phrases fragment and 2 the submenu fragment; any value other
     * than 0 or 1 takes the submenu branch.
     */
    public final int kind;
    public final Object owner;


    public ResultItemClickListener(SearchActivity activity) {
        this.kind = 0;
        this.owner = activity;
    }


    public ResultItemClickListener(PhrasesFragment fragment) {
        this.kind = 1;
        this.owner = fragment;
    }

    public ResultItemClickListener(SubMenuFragment fragment) {
        this.kind = 2;
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapter, View view, final int position, long id) {

        // Starts empty and is replaced by the encoded text; if encoding threw, the q parameter
        // would be sent empty.
        String url = "";
        switch (this.kind) {
            case 0: {
                final SearchActivity searchActivity = (SearchActivity) this.owner;

                String tts = ((VocabularyItem) searchActivity.getRepository().getResults().get(position)).text;

                try {
                    // Spaces become + and non-ASCII characters become percent-encoded UTF-8 bytes,
                    // so Japanese text is safe inside the query string; every Java platform must
                    // support UTF-8, so the catch is not expected to run.
                    url = URLEncoder.encode(tts, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String u = "https://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=32&client=tw-ob&q=" + url + "&tl=ja";

                // The task below is started with an empty argument array; the URL is left on the
                // activity's url field before execute is called.
                searchActivity.url = u;
                Log.d("URL", u);


                searchActivity.new AudioTask().execute(new String[0]);
                break;
            }
            case 1: {
                PhrasesFragment phrasesFragment = (PhrasesFragment) this.owner;
                // The fragment's field named adapter is a DictionaryRepository; its results list
                // is indexed by the tapped position.
                DictionaryRepository repository = phrasesFragment.adapter;

                String tts = ((VocabularyItem) repository.getResults().get(position)).text;

                try {
                    url = URLEncoder.encode(tts, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                url = "https://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=32&client=tw-ob&q=" + url + "&tl=ja";
                phrasesFragment.url = url;
                Log.d("URL", url);
                PhrasesFragment.AudioTask task = phrasesFragment.new AudioTask();
                task.execute(new String[0]);
                break;
            }
            default:
                String query;
                SubMenuFragment subMenuFragment = (SubMenuFragment) this.owner;

                // Title and value are both read from the same entry at position; items is cast to
                // ArrayList before indexing.
                String title = ((ResultEntry) ((ArrayList) subMenuFragment.getSubMenu().items).get(position)).title;
                query = ((ResultEntry) ((ArrayList) subMenuFragment.getSubMenu().items).get(position)).value;
                Intent intent = new Intent(subMenuFragment.getActivity(), DetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("query", query);
                // getContext returns null when the fragment is not attached; the explicit throw
                // reports that case with a clear message instead of passing null to startActivity.
                Context host = subMenuFragment.getContext();
                if (host == null) {
                    throw new IllegalStateException("Fragment " + subMenuFragment + " not attached to Activity");
                }

                ContextCompat.startActivity(host, intent, null);
        }
    }
}
