/*
 * Single-user red packet form: inflated through view binding, with only the money field watched
 * and a fixed count of 1, so the money entered is the whole of the one packet.
 */
package com.pelmevex.app268747.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app268747.databinding.FragmentPersonRedPacketBinding;

/**
 * A red packet to one user of a chat: one packet of the money entered.
 */
public class sendPersonRedPacketFragment extends SendRedPacketFormFragment {

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPersonRedPacketBinding binding = FragmentPersonRedPacketBinding.inflate(inflater, container, false);
        // Only the money field drives update(); the form has no count field.
        binding.etMoney.addTextChangedListener(formWatcher);
        bindForm(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected int getNum() {
        // With a count of 1 the cap is 20000 cents and the less-than-a-cent rule never fires, as
        // any positive amount is at least 1 cent; e.g. 250.00 gives 25000 cents and the max hint.
        return 1;
    }
}
