/*
 * A search box that inflates its layout, applies an optional hint from XML attributes, and passes
 * typed text to a listener once typing pauses. Each edit is pushed into a subject, but only while
 * a listener is set and searching is enabled. The debounce keeps only the latest value after 500
 * ms without a new one. dispatchSearch then runs on the main thread and checks the listener and
 * flag again.
 */
package com.rensarix.fino.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.databinding.LayoutSearchBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class CustomSearchView extends LinearLayout {
    private LayoutSearchBinding binding;
    /**
     * Created with the field so it already exists when initView subscribes to it.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();
    /**
     * Checked both when a change is queued and when it is delivered, so clearing it drops text
     * still waiting out the 500 ms window.
     */
    public boolean searchEnabled = true;
    private Context context;
    private OnSearchListener searchListener;
    private String hint;

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        binding = LayoutSearchBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray ta = this.context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView);
        hint = ta.getString(R.styleable.CustomSearchView_search_hint);
        ta.recycle();
        // A missing or empty attribute leaves the layout's own hint in place.
        if (!TextUtils.isEmpty(hint)) {
            binding.query.setHint(hint);
        }
        // Text changes pass through the subject with a 500 ms time window before reaching the listener
        this.searchSubject
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchSearch);
        // Added after the subscription because a PublishSubject drops values sent before anything
        // subscribes.
        binding.query.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(
                            CharSequence charSequence, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Text typed before a listener is set is never queued and is not replayed
                        // later.
                        if (searchListener != null && searchEnabled) {
                            searchSubject.onNext(editable.toString());
                        }
                    }
                });
    }

    /**
     * Typing "c", "ca", "cat" less than 500 ms apart delivers only "cat", 500 ms after the last
     * key.
     */
    private void dispatchSearch(String query) throws Exception {
        // The local copy makes the null check and the call use the same reference.
        OnSearchListener listener = this.searchListener;
        if (listener != null && searchEnabled) {
            listener.onSearch(query);
        }
    }

    public void setSearchHint(String hint) {
        binding.query.setHint(hint);
    }

    public void setSearchInterval(int interval) {}

    public void disableQuery() {
        binding.query.setEnabled(false);
    }

    public void setSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public void clearText() {
        // Setting empty text fires afterTextChanged, so an empty query is sent through the
        // debounce if the listener and flag allow it.
        binding.query.setText("");
    }

    public AppCompatEditText getEditView() {
        return binding.query;
    }

    public String getText() {
        return binding.query.getText() == null ? "" : binding.query.getText().toString();
    }

    public void setBack(int color) {
        // The color argument is a resource id and is resolved through getResources.
        binding.searchRoot.setBackgroundColor(getResources().getColor(color));
    }

    public void readId(View view) {
        view.getId();
    }

    public interface OnSearchListener {
        void onSearch(String query);
    }
}
