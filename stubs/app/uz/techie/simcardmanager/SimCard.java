package uz.techie.simcardmanager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

/**
 * Stand-in for the SIM card manager library, which no registry serves: a dialog titled by
 * setTitle lists the phone's SIM cards, and picking one dials the code on it with ACTION_CALL.
 */
public class SimCard {

    private final Context context;
    private String title;

    public SimCard(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Callers pass USSD codes without their closing "#", so a code that starts with "*" gets it;
     * other text, such as a phone number, is dialled as given.
     */
    @SuppressLint("MissingPermission")
    public void applyUssd(String code) {
        String number = code.startsWith("*") ? code + "#" : code;
        List<SubscriptionInfo> sims = context.getSystemService(SubscriptionManager.class)
                .getActiveSubscriptionInfoList();
        SubscriptionInfo[] cards = sims == null ? new SubscriptionInfo[0] : sims.toArray(new SubscriptionInfo[0]);
        String[] names = new String[cards.length];
        for (int i = 0; i < cards.length; i++) {
            names[i] = cards[i].getDisplayName() + " (SIM " + (cards[i].getSimSlotIndex() + 1) + ")";
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, (dialog, which) -> call(number, cards[which].getSimSlotIndex()))
                .show();
    }

    private void call(String number, int slot) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
        intent.putExtra("com.android.phone.extra.slot", slot);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
