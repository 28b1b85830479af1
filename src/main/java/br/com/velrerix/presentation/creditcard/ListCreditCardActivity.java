/*
 * Lists the current user's stored credit cards and lets the user delete them or add a new one.
 * onCreate reads the user id, builds the adapter and recycler decorations, and tints the add
 * button. onResume reloads the cards from CreditCardCache each time, so a card added in
 * AddCreditCardActivity appears on return. A delete tap in the adapter opens a confirmation
 * dialog, and only the confirm button removes the card from both the cache and the adapter.
 */
package br.com.velrerix.presentation.creditcard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.cache.CreditCardCache;
import br.com.velrerix.models.CreditCard;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;
import butterknife.OnClick;

public class ListCreditCardActivity extends BaseOldActivity {

    @BindView(R.id.list_credit_card_rcv_cards) PowerfulRecyclerView mRcvCards;
    @BindView(R.id.list_credit_card_btn_new_card) Button mBtnAdd;

    /**
     * Created in setupRecycler during onCreate; refreshCards and removeCard use it afterwards.
     */
    CreditCardsAdapter adapter;
    /**
     * Read once in onCreate; every cache read and removal on this screen uses this id.
     */
    Long userId;

    private void setupRecycler() {
        // The adapter passes the tapped position and card; nothing is removed until the dialog is
        // confirmed.
        adapter = new CreditCardsAdapter((i, card) -> confirmRemoveCard(i, card));

        mRcvCards.setLayoutManager(new LinearLayoutManager(this));
        mRcvCards.setAdapter(adapter);

        // Sets the message on the empty-state view when that view is inflated.
        mRcvCards.setOnEmptyInflate(view -> {
            TextView txtEmpty = view.findViewById(R.id.txt_empty);
            txtEmpty.setText(R.string.list_credit_card_msg_empty);
        });

        // Three item decorations are added; RecyclerView sums their offsets, so each dimension
        // contributes to the final spacing.
        mRcvCards.getRecyclerView().addItemDecoration(
                new RowSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_medium), false)
        );
        mRcvCards.getRecyclerView().addItemDecoration(
                new GridEdgeDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_normal))
        );
        mRcvCards.getRecyclerView().addItemDecoration(
                new SpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_medium), true)
        );
    }

    public static void start(Activity from) {
        Intent intent = new Intent(from, ListCreditCardActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected String getActivityTitle() {
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }

        return getString(R.string.list_credit_card_title_toolbar);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_list_credit_card;
    }

    private void setupAddButton() {
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_credit_card_plus);
        // SRC_IN paints the icon's shape in the on_secondary color while keeping its transparency.
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.on_secondary), PorterDuff.Mode.SRC_IN);
        mBtnAdd.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    private void removeCard(CreditCard card, int index, DialogInterface dialog, int which) {
        // The cache is updated before the row goes, so the next refreshCards shows the same list.
        CreditCardCache.removeCard(userId, card.getId());
        // index is the position captured when the row was bound, kept current by the adapter's
        // rebinding after each removal.
        adapter.removeItem(index);

        dialog.dismiss();
    }

    private void confirmRemoveCard(int index, CreditCard card) {
        DialogFactory.createTwoButtonDialog(
                this,
                getString(R.string.list_credit_card_remove_card_title),
                getString(R.string.list_credit_card_remove_card_msg),
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.list_credit_card_remove_card_btn_nok),
                (dialog, which) -> removeCard(card, index, dialog, which),
                getString(R.string.list_credit_card_remove_card_btn_ok)
        ).show();
    }

    private void refreshCards() {
        mRcvCards.s();
        mRcvCards.f();

        // The adapter's list is replaced with the cache contents on every resume.
        adapter.setItems(CreditCardCache.getCards(userId));
    }

    private void loadUserId() {
        userId = PreferencesWrapper.getInstance().getBasicUserPerson().getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        loadUserId();
        setupRecycler();
        setupAddButton();
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshCards();
    }

    @OnClick
    public void onNewCardPressed() {
        // Uses plain start, not startWithCardList, so saving does not open a second list screen;
        // the new card appears because onResume reloads the list.
        AddCreditCardActivity.start(this);
    }
}
