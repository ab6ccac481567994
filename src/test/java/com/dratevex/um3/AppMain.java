package com.dratevex.um3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dratevex.apebase.api.ApiHelper;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.stubserver.Peer;
import com.dratevex.um3.stubserver.StubServer;
import com.dratevex.um3.ui.application.ApeApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program: the stub server (stubs/server), the app's API setting (ApiHelper.baseUrl) pointed at it, then the manifest's
 * LAUNCHER activity under Robolectric. Each step (tap:ID, press:ID, drag:ID=DX,DY (dp), type:ID=TEXT, back, wait:MS,
 * peer:PHONE[:WHAT], extra:KEY=VALUE, open:NAME) acts on the screen in front or as another user,
 * then the screen's texts and ids are printed and a PNG of it is saved under target/screens/. A tap
 * or type names a view by its id, or else by the text it shows (NAME#N: the Nth), and lands as a
 * finger would, on the nearest clickable view (long-clickable for press; with none, at the view's
 * centre), or with tap:ID@WORD on the
 * link at that word of the view's text; the text {sms:PHONE}
 * types the last SMS code that the stub server sent to PHONE.
 * Run: mvn -B test-compile exec:exec@run -Dsteps="tap:btn_sure wait:500"
 * (steps split at ';' when there is one, else at spaces).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMain {
    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("steps", String.join(" ", args));
        StubServer server = StubServer.start(0);
        System.setProperty("um3.baseUrl", server.baseUrl());
        // The app runs in Robolectric's class loader: it reaches this server object through the
        // JVM-wide properties, for the SMS codes that a step types ({sms:PHONE}).
        System.getProperties().put("um3.server", server);
        System.out.println("stub server: " + server.baseUrl());
        org.junit.runner.Result result = JUnitCore.runClasses(AppMain.class);
        result.getFailures().forEach(f -> System.out.println("!! " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int shot;
    private String lastToast;
    private String launcher;
    private final java.util.Map<String, Peer> peers = new java.util.HashMap<>();
    private final java.util.Map<String, String> extras = new java.util.LinkedHashMap<>();

    @Test
    public void run() throws Exception {
        String url = System.getProperty("um3.baseUrl");
        if (url != null) ApiHelper.baseUrl = url;
        Intent main = launcherIntent();
        launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        try {
            Class.forName(launcher);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the LAUNCHER activity " + launcher + " is not in the build (it is on the exclude list)");
        }
        // The device's gallery holds one picture, for the picker's steps.
        com.dratevex.um3.ui.home.view.activity.PhotoShowActivityTest.galleryWithAPicture();
        start(launcher, main);
        show("start");
        String steps = System.getProperty("steps", "").trim();
        if (steps.isEmpty()) return;
        for (String step : steps.split(steps.contains(";") ? "\\s*;\\s*" : "\\s+")) {
            if (stack.isEmpty()) {
                System.out.println("== the app has ended; step left: " + step);
                return;
            }
            act(step);
            show(step);
        }
    }

    /** Calls the stub server, which lives outside Robolectric's class loader (its object is a JVM-wide property). */
    private static Object server(String method, String... args) throws Exception {
        Object server = System.getProperties().get("um3.server");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        return server.getClass().getMethod(method, types).invoke(server, (Object[]) args);
    }

    private static String smsCode(String phone) throws Exception {
        return String.valueOf(server("lastCode", phone));
    }

    /**
     * Another user on the stub server (Peer): PHONE logs in and fills a profile; PHONE:request=TEXT,
     * PHONE:accept, PHONE:say=TEXT and PHONE:invite act towards the app's user.
     */
    private void peer(String arg) throws Exception {
        String phone = arg.contains(":") ? arg.substring(0, arg.indexOf(':')) : arg;
        String what = arg.contains(":") ? arg.substring(arg.indexOf(':') + 1) : "";
        Peer peer = peers.get(phone);
        if (peer == null) {
            String root = ApiHelper.baseUrl.substring(0, ApiHelper.baseUrl.length() - "api/".length());
            peer = new Peer(root, phone, p -> {
                try {
                    return smsCode(p);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
            System.out.println("peer " + phone + ": UUID " + peer.logIn());
            peers.put(phone, peer);
        }
        if (what.isEmpty()) return;
        User me = SPUtils.getUserInfo(app);
        if (me == null) {
            System.out.println("!! no user is logged in to the app");
        } else if (what.startsWith("request=")) {
            peer.request(me.getUuid(), what.substring("request=".length()));
        } else if (what.equals("accept")) {
            peer.accept(me.getUuid());
        } else if (what.startsWith("say=")) {
            peer.say(me.getUuid(), what.substring("say=".length()));
        } else if (what.equals("invite")) {
            // As opening the app from the peer's shared link does: the session values, then the launcher.
            ApeApplication.sessionToken = peer.inviteToken();
            ApeApplication.sessionKey = peer.uuid;
            start(launcher, launcherIntent());
        } else {
            System.out.println("!! unknown peer step " + what + " (request=TEXT, accept, say=TEXT, invite)");
        }
    }

    /**
     * {sms:PHONE}: the last SMS code sent to PHONE; {uuid:PHONE} and {chat:PHONE}: a peer's UUID, and the
     * id of its chat with the app's user.
     */
    private String placeholders(String text) throws Exception {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(sms|uuid|chat):([^}]*)}").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            // The code is sent while the app waits for the server's answer.
            for (int i = 0; m.group(1).equals("sms") && i < 50 && smsCode(m.group(2)).equals("null"); i++) settle(100);
            Peer peer = peers.get(m.group(2));
            String value = m.group(1).equals("sms") ? smsCode(m.group(2)) : peer == null ? m.group()
                    : m.group(1).equals("uuid") ? peer.uuid : String.valueOf(peer.chatId(SPUtils.getUserInfo(app).getUuid()));
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Starts an activity of the manifest by its class name (full or simple), with the extras given before. */
    private void open(String name) throws Exception {
        for (android.content.pm.ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (a.name.equals(name) || a.name.endsWith("." + name)) {
                Intent intent = new Intent().setClassName(app, a.name);
                for (java.util.Map.Entry<String, String> e : extras.entrySet()) {
                    if (e.getValue().matches("true|false")) intent.putExtra(e.getKey(), Boolean.parseBoolean(e.getValue()));
                    else intent.putExtra(e.getKey(), e.getValue());
                }
                extras.clear();
                if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause().stop();
                start(a.name, intent);
                return;
            }
        }
        System.out.println("!! no activity " + name + " in the manifest");
    }

    private Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    }

    private void act(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        Activity activity = top();
        switch (verb) {
            case "tap":
            case "press": {
                if (verb.equals("tap") && tapWord(arg)) break;
                View v = find(arg);
                View target = v;
                while (target != null && !(verb.equals("press") ? target.isLongClickable() : target.isClickable())) {
                    target = target.getParent() instanceof View ? (View) target.getParent() : null;
                }
                if (target != null && !target.isEnabled()) {
                    System.out.println("!! " + arg + " is disabled");
                } else if (target != null) {
                    if (verb.equals("press")) target.performLongClick(); else target.performClick();
                } else if (v == null && !composeAction(arg, null)) {
                    System.out.println("!! nothing named " + arg + " on the screen");
                } else if (v != null && verb.equals("tap") && v.isEnabled()) {
                    // A view that takes touches itself (a side index) gets the finger at its centre.
                    drag(v, 0, 0);
                } else if (v != null) {
                    System.out.println("!! " + arg + " takes no " + verb);
                }
                break;
            }
            case "drag": {
                String[] by = arg.substring(arg.lastIndexOf('=') + 1).split(",");
                View v = find(arg.substring(0, arg.lastIndexOf('=')));
                float dp = app.getResources().getDisplayMetrics().density;
                if (v == null) System.out.println("!! nothing named " + arg.substring(0, arg.lastIndexOf('=')) + " on the screen");
                else drag(v, Float.parseFloat(by[0]) * dp, Float.parseFloat(by[1]) * dp);
                break;
            }
            case "type": {
                String name = arg.substring(0, arg.indexOf('='));
                String text = placeholders(arg.substring(arg.indexOf('=') + 1));
                View v = find(name);
                if (v instanceof EditText) {
                    v.requestFocus();
                    ((EditText) v).setText(text);
                } else if (!composeAction(name, text)) {
                    System.out.println("!! no text field named " + name);
                }
                break;
            }
            case "back":
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                settle(arg.isEmpty() ? 1000 : Long.parseLong(arg));
                break;
            case "peer":
                peer(arg);
                break;
            case "extra":
                extras.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "open":
                open(arg);
                break;
            case "push":
                // The user taps a push notification with that payload (the push stand-in raises it).
                com.tencent.qcloud.tim.push.TIMPushManager.getInstance().clickNotification(placeholders(arg));
                break;
            default:
                System.out.println("!! unknown step " + step + " (tap:ID, press:ID, drag:ID=DX,DY, type:ID=TEXT, back, wait:MS, peer:PHONE[:WHAT], extra:KEY=VALUE, open:NAME, push:JSON)");
        }
        settle(300);
        // Then until the stub server has been quiet for a while (the app's calls answered), 10 s at most.
        for (int i = 0; i < 200 && (long) server("idleMillis") < 300; i++) settle(50);
    }

    /**
     * A finger down at the view's centre, moved by dx, dy pixels in small steps with the main looper
     * running between them, then lifted: touch events dispatched to the view's window.
     */
    private static void drag(View v, float dx, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        int moves = dx == 0 && dy == 0 ? 0 : 20;
        for (int i = 0; i <= moves + 1; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i > moves ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float done = moves == 0 ? 0 : Math.min(i, moves) / (float) moves;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x + dx * done, y + dy * done, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            if (moves > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Lets the main looper run for ms of app time, with real time for the other threads. */
    private void settle(long ms) throws Exception {
        for (long done = 0; done < ms; done += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    /** Starts what the app asked to start and drops what it finished. */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            String cls = next.getComponent() != null ? next.getComponent().getClassName() : null;
            if (cls == null) {
                System.out.println("-> intent " + next.getAction() + " " + next.getData());
                continue;
            }
            try {
                Class.forName(cls);
            } catch (ClassNotFoundException e) {
                System.out.println("-> " + cls + " (that class is not in the build)");
                continue;
            }
            if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause().stop();
            start(cls, next);
        }
        Activity done = null;
        while (!stack.isEmpty() && top().isFinishing()) {
            done = stack.remove(stack.size() - 1).pause().stop().destroy().get();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) stack.remove(i).destroy();
        }
        if (done != null && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart();
            try {
                // As Android does, the result of a screen started for a result goes to the one below.
                shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // it was started without asking for a result
            }
            stack.get(stack.size() - 1).resume();
        }
    }

    private void start(String cls, Intent intent) throws Exception {
        System.out.println("-> " + cls);
        stack.add(Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup());
        settle(1000);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The windows of the activity in front: its own, then its popups and dialogs. */
    private List<View> windows() throws Exception {
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) return out;
        Activity activity = top();
        out.add(activity.getWindow().getDecorView());
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object o : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
            View root = (View) o;
            if (root != activity.getWindow().getDecorView() && root.isShown() && activityOf(root.getContext()) == activity) {
                out.add(root);
            }
        }
        return out;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * tap:ID@WORD: a finger on that word of the view's text, where the text holds a link (a
     * ClickableSpan) there, as a tapped word of a translation.
     */
    private boolean tapWord(String arg) throws Exception {
        int at = arg.lastIndexOf('@');
        View v = at > 0 ? find(arg.substring(0, at)) : null;
        return v instanceof TextView && com.dratevex.um3.ui.chat.view.activity.ChatActivityTest.tap((TextView) v, arg.substring(at + 1));
    }

    /** The view with that id name, or else showing that text; NAME#N picks the Nth, topmost window first. */
    private View find(String name) throws Exception {
        int nth = 1;
        if (name.matches(".*#\\d+")) {
            nth = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
            name = name.substring(0, name.lastIndexOf('#'));
        }
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> wins = windows();
        List<View> found = new ArrayList<>();
        for (int i = wins.size() - 1; i >= 0; i--) {
            collect(wins.get(i), id, name, found);
        }
        return found.size() >= nth ? found.get(nth - 1) : null;
    }

    private static void collect(View v, int id, String text, List<View> out) {
        if (!v.isShown()) return;
        if ((id != 0 && v.getId() == id) || (v instanceof TextView && text.contentEquals(((TextView) v).getText()))) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, out);
            }
        }
    }

    /** Clicks (text null) or types into the Compose node that shows or is tagged with name. */
    private boolean composeAction(String name, String text) throws Exception {
        for (View root : windows()) {
            for (SemanticsNode node : composeNodes(root)) {
                SemanticsConfiguration c = node.getConfig();
                if (!name.equals(tag(c)) && !name.equals(texts(c))) continue;
                if (c.contains(SemanticsProperties.INSTANCE.getDisabled())) {
                    System.out.println("!! " + name + " is disabled");
                    return true;
                }
                if (text == null && c.contains(SemanticsActions.INSTANCE.getOnClick())) {
                    c.get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                    return true;
                }
                if (text != null && c.contains(SemanticsActions.INSTANCE.getSetText())) {
                    c.get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                    return true;
                }
            }
        }
        return false;
    }

    private static List<SemanticsNode> composeNodes(View v) {
        List<SemanticsNode> out = new ArrayList<>();
        if (v instanceof ViewRootForTest) {
            addNodes(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), out);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(composeNodes(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static void addNodes(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) addNodes(child, out);
    }

    private static String tag(SemanticsConfiguration c) {
        return c.contains(SemanticsProperties.INSTANCE.getTestTag()) ? c.get(SemanticsProperties.INSTANCE.getTestTag()) : null;
    }

    private static String texts(SemanticsConfiguration c) {
        StringBuilder sb = new StringBuilder();
        if (c.contains(SemanticsProperties.INSTANCE.getEditableText())) sb.append(c.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        if (c.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : c.get(SemanticsProperties.INSTANCE.getText())) sb.append(sb.length() > 0 ? " " : "").append(s.getText());
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    /** Prints the screen in front and saves its picture. */
    private void show(String step) throws Exception {
        System.out.println("== after " + step + ": " + (stack.isEmpty() ? "no screen left (the app has ended)" : top().getClass().getName()));
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        if (stack.isEmpty()) return;
        List<View> wins = windows();
        for (View root : wins) print(root, "  ");
        View decor = wins.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : wins) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_]+", "_")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getPath());
    }

    private void print(View v, String indent) {
        if (!v.isShown()) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) != 0 ? name(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null) {
            text = "(" + ((EditText) v).getHint() + ")";
        }
        String marks = (v.isClickable() ? "[tap] " : "") + (v.isLongClickable() ? "[press] " : "") + (v.isEnabled() ? "" : "[disabled] ");
        if (id != null || (text != null && !text.isEmpty()) || v.isClickable() || v.isLongClickable()) {
            System.out.println(indent + (id != null ? "#" + id + " " : "") + marks + v.getClass().getSimpleName()
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : ""));
        }
        if (v instanceof ViewRootForTest) {
            for (SemanticsNode node : composeNodes(v)) {
                String t = texts(node.getConfig());
                String tag = tag(node.getConfig());
                boolean click = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
                boolean off = node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
                if (t != null || tag != null) {
                    System.out.println(indent + "  " + (tag != null ? "#" + tag + " " : "") + (click ? "[tap] " : "") + (off ? "[disabled] " : "") + (t != null ? "\"" + t + "\"" : ""));
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private String name(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
