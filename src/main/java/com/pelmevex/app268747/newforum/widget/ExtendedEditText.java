package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class ExtendedEditText extends AppCompatEditText {
    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // We use this to save the listeners we add to our EditText to support clearing them
    private ArrayList<TextWatcher> mListeners = null;

    /**
     * Adds the specified TextWatcher to the list of those whose methods are called.
     * whenever this EditText's text changes.
     * @param watcher The TextWatcher to be added to the receiver.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // lazy creation of listener array
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        // save the new listener
        mListeners.add(watcher);
        // allow the class to do what it ordinarily does
        super.addTextChangedListener(watcher);
    }

    /**
     * Clears all TextChangedListeners from the EditText
     */
    public void clearTextChangedListeners() {
        if (mListeners != null) {
            for (TextWatcher watcher : mListeners) {
                // Calls super directly so the mirror list is not changed while it is being
                // iterated.
                super.removeTextChangedListener(watcher);
            }
            mListeners.clear();
            mListeners = null;
        }
    }

    /**
     * Removes the specified TextWatcher from the list of those whose methods are called.
     * whenever this EditText's text changes. Only removes one instance of the watcher.
     * @param watcher The TextWatcher to remove from this EditText.
     */
    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if(mListeners != null) {
            // Removes only the first matching entry; super is still called even when the watcher
            // is not tracked.
            int i = mListeners.indexOf(watcher);
            if(i >= 0) {
                mListeners.remove(i);
            }
        }
        super.removeTextChangedListener(watcher);
    }
}
