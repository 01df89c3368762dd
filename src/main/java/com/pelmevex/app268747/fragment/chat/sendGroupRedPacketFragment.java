/*
 * Group red packet form: the count comes from the et_num field, and both the count and money
 * fields feed the shared form watcher, so each keystroke checks the total, the rules and the send
 * button again through SendRedPacketFormFragment.
 */
package com.pelmevex.app268747.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app268747.R;

/**
 * Red packets to a group (or shared): the count and the money of them all, which the server
 * splits among them.
 */
public class sendGroupRedPacketFragment extends SendRedPacketFormFragment {

    private EditText numText;

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_group_red_packet, container, false);
        numText = root.findViewById(R.id.et_num);
        // The watchers are added before bindForm, but update() returns early while the money field
        // is still unset, so text that arrives before binding changes nothing.
        numText.addTextChangedListener(formWatcher);
        ((EditText) root.findViewById(R.id.et_money)).addTextChangedListener(formWatcher);
        bindForm(root);
        return root;
    }

    @Override
    protected int getNum() {
        // Blank or non-numeric text, or a number beyond int range, gives 0, which keeps send off;
        // a negative count such as -3 passes brokenRule yet still leaves send off, since the count
        // must be above 0.
        try {
            return Integer.parseInt(numText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
