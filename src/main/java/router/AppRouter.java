package router;

import android.content.Context;
import android.content.Intent;

import com.dratevex.um3.ui.chat.view.activity.FriendSearchActivity;
import com.dratevex.um3.ui.home.view.activity.BirthdayAndGenderActivity;

/** Opens the screens that several listeners lead to. */
public final class AppRouter {
    private AppRouter() {
    }

    /** The search that adds a friend by UM3 ID (the expired invite dialog's main button). */
    public static void openMain(Context context) {
        context.startActivity(new Intent(context, FriendSearchActivity.class));
    }

    /** The gender and birthday step (the profile editing page's birthday, gender and star rows). */
    public static void openPage(Context context) {
        context.startActivity(new Intent(context, BirthdayAndGenderActivity.class));
    }
}
