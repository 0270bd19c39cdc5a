/*
 * Builds the sign picker in code: a toolbar and a single-choice ListView whose rows follow
 * choosableSigns order. After the view exists, the saved sign is read on the io scheduler and its
 * row is checked on the main thread. Tapping a row saves that sign and then goes back, whether the
 * save succeeds or fails. Both requests live in one CompositeDisposable that is cleared with the
 * view. signList is nulled at the same time, so that no callback touches a discarded list.
 */
package ru.pelraro.portal.ui.horoscope;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.horoscope.HoroscopeInteractor;
import ru.pelraro.portal.ui.GeneralToolbar;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

/**
 * The horoscope sign choice opened from the settings: the twelve signs, the saved one checked.
 * Choosing a sign saves it as chosen by the user and closes the screen.
 */
public final class HoroscopeFragment extends Fragment {

    /**
     * Gives Kotlin-style access as HoroscopeFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    /**
     * Uses clear rather than dispose in onDestroyView, so this container can still accept
     * subscriptions if the fragment gets a new view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Is non-null only between onCreateView and onDestroyView.
     */
    private ListView signList;

    /**
     * Looks up the interactor from Koin on every call, with an empty qualifier name and no
     * parameters.
     */
    private HoroscopeInteractor getInteractor() {
        return (HoroscopeInteractor) org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(this).getInstanceRegistry()
                .resolve(new org.koin.core.instance.InstanceRequest("", Reflection.getOrCreateKotlinClass(HoroscopeInteractor.class),
                        null, org.koin.core.parameter.ParameterListKt.emptyParameterDefinition()));
    }

    /**
     * The signs offered, in the enum's order; DEFAULT (no sign) is not one of them.
     */
    static HoroscopeSign[] choosableSigns() {
        HoroscopeSign[] all = HoroscopeSign.values();
        // Sizes the array at one less than the enum's count to leave out DEFAULT; for example, 13
        // constants give 12 slots.
        HoroscopeSign[] signs = new HoroscopeSign[all.length - 1];
        int i = 0;
        for (HoroscopeSign sign : all) {
            if (sign != HoroscopeSign.DEFAULT) {
                // Advances i only for kept signs, so the result keeps enum order with no gaps.
                signs[i++] = sign;
            }
        }
        return signs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        GeneralToolbar toolbar = new GeneralToolbar(context);
        // The same label as the settings row that opens this screen (fragment_settings.xml).
        toolbar.setTitle("Horoscope sign");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Declared final so the click listener can capture it; because titles are built from this
        // same array, list position i is signs[i].
        final HoroscopeSign[] signs = choosableSigns();
        String[] titles = new String[signs.length];
        for (int i = 0; i < signs.length; i++) {
            titles[i] = context.getString(signs[i].getTitleRes());
        }
        signList = new ListView(context);
        // Together with simple_list_item_single_choice, this shows one radio mark at a time, which
        // setItemChecked moves.
        signList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        signList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, titles));
        signList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 0 saves the first non-DEFAULT sign.
                saveAndClose(signs[position]);
            }
        });
        root.addView(signList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilds the same array as onCreateView; the enum order is fixed, so the indexes match
        // the list rows.
        final HoroscopeSign[] signs = choosableSigns();
        // Reads on the io scheduler and delivers on the main thread, because the result touches
        // the ListView.
        disposables.add(getInteractor().getSavedSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    for (int i = 0; i < signs.length; i++) {
                        // If the saved sign is not among the offered signs (for example DEFAULT),
                        // no row is checked.
                        if (signs[i] == saved && signList != null) {
                            signList.setItemChecked(i, true);
                        }
                    }
                }, error -> {
                    // Without a saved sign nothing is checked.
                }));
    }

    private void saveAndClose(HoroscopeSign sign) {
        // close runs on the main thread after either outcome, so a failed save still leaves the
        // screen; clearing disposables first drops the pending close.
        disposables.add(getInteractor().saveSign(sign, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::close, error -> close()));
    }

    private void close() {
        // Is null once the fragment is detached, and closing is then skipped.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels an in-flight read or save before the list goes away.
        disposables.clear();
        signList = null;
        super.onDestroyView();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Attaches no arguments, because the screen reads the saved sign itself.
         */
        public HoroscopeFragment newInstance() {
            return new HoroscopeFragment();
        }
    }
}
