package com.rensarix.fino.invoice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.rensarix.fino.invoice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * E-mail input that offers "name@domain" for the common mail domains once a name is typed.
 */
public class EmailAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private static final String[] DOMAINS = {"qq.com", "163.com", "126.com", "foxmail.com", "sina.com",
            "sohu.com", "139.com", "outlook.com", "gmail.com"};

    private final ArrayAdapter<String> adapter;

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        adapter = new ArrayAdapter<>(context, R.layout.item_auto_complete_mail, R.id.tv_name, new ArrayList<>());
        setAdapter(adapter);
    }

    /** The candidates follow what is typed, so they are replaced before the adapter filters them. */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        adapter.clear();
        adapter.addAll(suggestionsFor(text.toString()));
        super.performFiltering(text, keyCode);
    }

    /** The typed name with each domain that still fits what follows its "@". */
    private static List<String> suggestionsFor(String text) {
        List<String> list = new ArrayList<>();
        int at = text.indexOf('@');
        String name = at < 0 ? text : text.substring(0, at);
        String domain = at < 0 ? "" : text.substring(at + 1);
        if (name.isEmpty() || name.trim().length() != name.length()) {
            return list;
        }
        for (String item : DOMAINS) {
            if (item.startsWith(domain)) {
                list.add(name + "@" + item);
            }
        }
        return list;
    }
}
