/*
 * A bottom sheet that asks for the gift list as soon as it is created and adds one tappable row
 * per gift under a title. Tapping a row posts a send request for one unit of that gift, addressed
 * by the source's type, recipient uid and target id. The response shows a toast, posts the result
 * event and closes the sheet. The source is kept both in a field and in the fragment arguments, so
 * it can be read back after the fragment is recreated.
 */
package com.qianfanyun.base.wedgit.dialog.gift;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app268747.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;

import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The gift sheet: the gifts the server offers (name and price in gold); tapping one sends it, for
 * what the source names, to its user. How it went is posted as a GiftResultEvent (1 sent, 0 not)
 * and shown as a toast.
 */
public class GiftDialog extends DialogFragment {

    /**
     * Retrofit endpoints: a GET for the gifts on offer and a form-encoded POST whose fields name
     * the gift, the source and the count.
     */
    interface GiftApi {
        @GET("gift/list")
        Call<BaseEntity<List<GiftItem>>> getGiftList();

        @FormUrlEncoded
        @POST("gift/send")
        Call<BaseEntity<Void>> sendGift(@Field("gift_id") int giftId, @Field("type") int type,
                                        @Field("to_uid") int toUid, @Field("target_id") int targetId,
                                        @Field("num") int num);
    }

    /**
     * A gift the server offers.
     */
    public static class GiftItem {
        private int id;
        private String name;
        private int gold;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getGold() {
            return gold;
        }
    }

    /**
     * Set by show and restored from the arguments in onCreateDialog; sendGift reads its type,
     * recipient and target from it.
     */
    private GiftSourceEntity source;
    /**
     * The container that the gift rows are added to once the list arrives.
     */
    private LinearLayout list;

    /**
     * Shows the sheet for a gift to source's user.
     */
    public void show(FragmentManager manager, GiftSourceEntity source) {
        this.source = source;
        Bundle args = new Bundle();
        // Putting the source in the arguments lets it survive the fragment being recreated, where
        // the field alone would be lost.
        args.putSerializable("source", source);
        setArguments(args);
        show(manager, "GiftDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Arguments are null when the fragment is shown without the two-argument show, and the
        // field then keeps whatever it held.
        if (getArguments() != null) {
            source = (GiftSourceEntity) getArguments().getSerializable("source");
        }
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = row("送礼物");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(title);
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Pins the sheet to the bottom of the screen at full width, with its height sized to
            // its rows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The request starts as soon as the dialog is built; the rows appear when the response
        // comes in.
        loadGifts();
        return dialog;
    }

    private TextView row(String text) {
        TextView view = new TextView(requireContext());
        // 14 dp in pixels, used as the padding on every side of a row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.parseColor("#FF333333"));
        view.setText(text);
        return view;
    }

    private void loadGifts() {
        ApiClient.getInstance().create(GiftApi.class).getGiftList().enqueue(new JsonCallback<BaseEntity<List<GiftItem>>>() {
            @Override
            public void onSuc(BaseEntity<List<GiftItem>> response) {
                // The response can arrive after the sheet was closed, or with no data; in either
                // case nothing is added.
                if (list == null || !isAdded() || response.getData() == null) {
                    return;
                }
                for (final GiftItem gift : response.getData()) {
                    // Each row reads the name, two spaces, the price and then the coin label.
                    TextView item = row(gift.getName() + "  " + gift.getGold() + "金币");
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendGift(gift);
                        }
                    });
                    list.addView(item);
                }
            }

            // On failure or another return code, the sheet stays with only its title.
            @Override
            public void onFail(Call<BaseEntity<List<GiftItem>>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<GiftItem>> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void sendGift(GiftItem gift) {
        // The application context outlives the fragment, so the toasts still work if the sheet has
        // been dismissed before the response arrives.
        final android.content.Context context = requireContext().getApplicationContext();
        ApiClient.getInstance().create(GiftApi.class)
                .sendGift(gift.getId(), source.getType(), source.getToUid(), source.getTargetId(), 1)
                .enqueue(new JsonCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        Toast.makeText(context, "赠送成功", Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new GiftResultEvent(1));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                        MyApplication.getBus().post(new GiftResultEvent(0));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> response, int ret) {
                        // The string concatenation gives the toast non-null text even when the
                        // server sends no message.
                        Toast.makeText(context, response.getText() + "", Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new GiftResultEvent(0));
                    }

                    @Override
                    public void onAfter() {
                        // Closes the sheet once the response is handled, but only if the fragment
                        // is still attached. dismissAllowingStateLoss avoids the exception a plain
                        // dismiss throws after the activity has saved its state.
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    }
                });
    }
}
