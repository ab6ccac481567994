/*
 * Builds a full-window message dialog with a title, a message and one or two buttons. A caller
 * sets options on a Builder through chained setters, often the shared one from getDialogInstance,
 * then calls create. create inflates R.layout.toast_dialog, applies only the options that differ
 * from their unset markers, and wires the listeners. The Builder keeps the last dialog it built
 * and that dialog's views, so closeDialog and upDataMsg act on that dialog alone.
 */
package com.dratevex.um3.weight.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratevex.um3.R;
import com.dratevex.um3.utils.DensityUtils;
import com.dratevex.um3.utils.ScreenUtil;

public class ToastDialog extends Dialog {
    public ToastDialog(Context context, int theme) {
        this(context, theme, false);
    }

    public ToastDialog(Context context, int theme, boolean isCancelable) {
        super(context, theme);
        this.setCancelable(isCancelable);
    }

    /**
     * One Builder shared through getDialogInstance. create never clears fields, so options an
     * earlier caller set stay in effect for the next caller unless overwritten.
     */
    public static Builder builder;

    /**
     * Creates the shared Builder on the first call and returns that instance afterwards; its
     * context stays null until setContext is called.
     */
    public static Builder getDialogInstance() {
        if (builder == null) {
            builder = new Builder();
        }
        return builder;
    }

    @Override
    public void show() {
        // Shows only when the context is not an Activity, or is an Activity that is not finishing;
        // otherwise nothing is shown and none of the window changes below run.
        if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
            super.show();
            // Runs after super.show(): the window is centered and made to match its parent in both
            // directions, and the decor view's padding is cleared so it does not inset the
            // content.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();

            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(attributes);
        }
    }

    /**
     * Codes for setBtnStatus, default TOAST_SINGLE_BTN; any other value leaves the secondary
     * button and divider as the layout inflates them.
     */
    public static final int TOAST_SINGLE_BTN = 273;
    public static final int TOAST_MULTIPLE_BTN = 274;

    /**
     * Codes for setContainsTitle and setContainsImg. A title code other than TOAST_CONTAIN_TITLE
     * or TOAST_NOT_CONTAIN_TITLE leaves tv_title as inflated.
     */
    public static final int TOAST_CONTAIN_TITLE = 275;
    public static final int TOAST_CONTAIN_IMG = 276;
    public static final int TOAST_NOT_CONTAIN_TITLE = 277;
    public static final int TOAST_NOT_CONTAIN_IMG = 278;

    public static class Builder {
        private Context context;
        private String title;
        private View.OnClickListener mainClickListener;
        private String mainBtnText;
        private String secondaryBtnText;
        private Spanned message_sp;
        private SpannableString spannableString;

        private SpannableString spannableStringTitle;

        private View.OnClickListener secondaryClickListener;
        private View.OnClickListener tvMessageClickListener;
        private String message;
        private int gravity;
        private float textSize;
        private int btnStatus = TOAST_SINGLE_BTN;
        private int containsTitle = TOAST_NOT_CONTAIN_TITLE;
        private int containsImg = TOAST_NOT_CONTAIN_IMG;

        //imgUrl
        private ImageView iv_img;
        private String imageUrl;
        //文本样式
        private String before;
        private String after;

        /**
         * -1 marks each color as unset, and create then keeps the layout's color; any other int is
         * applied as an ARGB color.
         */
        private int mainColor = -1;
        private int secondColor = -1;
        private int titleColor = -1;
        private int msgColor = -1;
        /**
         * Line-spacing multiplier for the message. Only values above 0 are applied, with extra
         * spacing 0, so 1.5 gives 1.5 times normal spacing.
         */
        private float lienSpace = 0;


        private Button btn_main;
        private Button btn_secondary;

        private TextView tv_title, tv_content;
        private View view_divide;

        public Builder setMainClickListener(View.OnClickListener mainClickListener) {
            this.mainClickListener = mainClickListener;
            return this;
        }

        public Builder setMainBtnText(String mainBtnText) {
            this.mainBtnText = mainBtnText;
            return this;
        }

        public Builder setSecondaryBtnText(String secondaryBtnText) {
            this.secondaryBtnText = secondaryBtnText;
            return this;
        }

        public Builder setMessage_sp(Spanned message_sp) {
            this.message_sp = message_sp;
            return this;
        }

        public Builder setImageContext(SpannableString spannableString, String before, String after) {
            this.spannableString = spannableString;
            this.before = before;
            this.after = after;
            return this;
        }

        public Builder setImageTitle(SpannableString spannableStringTitle) {
            this.spannableStringTitle = spannableStringTitle;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
            this.secondaryClickListener = secondaryClickListener;
            return this;
        }

        public Builder setMessageClickListener(View.OnClickListener tvMessageClickListener) {
            this.tvMessageClickListener = tvMessageClickListener;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setImageUrl(String url) {
            this.imageUrl = url;
            return this;
        }

        public Builder setBtnStatus(int STATUS) {
            this.btnStatus = STATUS;
            return this;
        }

        public Builder setContainsTitle(int STATUS) {
            this.containsTitle = STATUS;
            return this;
        }

        public Builder setContainsImg(int STATUS) {
            this.containsImg = STATUS;
            return this;
        }

        public Builder setMainColor(int mainColor) {
            this.mainColor = mainColor;
            return this;
        }

        public Builder setSecondColor(int secondColor) {
            this.secondColor = secondColor;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setMsgColor(int msgColor) {
            this.msgColor = msgColor;
            return this;
        }

        public Builder setContentLineSpace(float lienSpace) {
            this.lienSpace = lienSpace;
            return this;
        }

        /**
         * Writes to the content view of the dialog built by the latest create, so create must have
         * run first. Visibility is untouched: if create hid tv_content for lack of a message, the
         * new text stays hidden.
         */
        public void upDataMsg(String message) {
            tv_content.setText(message);
        }

        /**
         * Builds a dialog that is not cancelable.
         */
        public ToastDialog create() {
            return create(false);
        }

        private ToastDialog dialogV2;

        /**
         * setContext must come first, because context is used at the first step. Each call
         * inflates a fresh view and a new dialog and returns it unshown. A custom main or
         * secondary listener replaces the default that dismisses, so it must dismiss the dialog
         * itself if that is wanted.
         */
        public ToastDialog create(boolean isCancelable) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ToastDialog dialog = new ToastDialog(context, R.style.Dialog, isCancelable);
            View v = inflater.inflate(R.layout.toast_dialog, null);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_content = (TextView) v.findViewById(R.id.tv_content);
            btn_main = (Button) v.findViewById(R.id.btn_main);
            btn_secondary = (Button) v.findViewById(R.id.btn_secondary);
            view_divide = v.findViewById(R.id.view_divide);
            // Caps the message height at half of what is left after 80 dp. For example, if
            // getScreenHeight returns 2000 and dp2px returns 240, the cap is (2000 - 240) * 0.5 =
            // 880 px.
            tv_content.setMaxHeight((int) ((ScreenUtil.getScreenHeight(context)
                    - DensityUtils.dp2px(context, 80)) * 0.50));

            //设置文本信息
            if (!TextUtils.isEmpty(mainBtnText)) {
                // TextUtils.isEmpty treats null and "" alike, so either one keeps the label from
                // the layout.
                btn_main.setText(mainBtnText);
            }
            if (!TextUtils.isEmpty(secondaryBtnText)) {
                btn_secondary.setText(secondaryBtnText);
            }
            if (mainColor != -1) {
                btn_main.setTextColor(mainColor);
            }
            if (secondColor != -1) {
                btn_secondary.setTextColor(secondColor);
            }
            if (titleColor != -1) {
                tv_title.setTextColor(titleColor);
            }
            if (msgColor != -1) {
                tv_content.setTextColor(msgColor);
            }

            if (lienSpace > 0) {
                tv_content.setLineSpacing(0, lienSpace);
            }


            //响应
            btn_main.setOnClickListener(mainClickListener == null ? new MainClickListener(dialog) : mainClickListener);

            // gravity 0 is the field default and means unset; a value such as Gravity.CENTER (17)
            // is applied. textSize is likewise applied only above 0, in scaled pixels.
            if (gravity > 0) {
                tv_content.setGravity(gravity);
            }
            if (textSize > 0) {
                tv_content.setTextSize(textSize);
            }

            //判断传入类型
            if (!TextUtils.isEmpty(message)) {
                // A non-empty plain message wins over message_sp. With neither set, the content
                // view is GONE.
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(message);
            } else if (message_sp != null) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(message_sp);
                // LinkMovementMethod lets clickable spans in message_sp receive taps; the pressed
                // highlight takes its color from R.color.transparent_00.
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content.setHighlightColor(context.getResources().getColor(R.color.transparent_00));
            } else {
                tv_content.setVisibility(View.GONE);
            }

            // Setting any listener, even the default whose onClick is empty, makes tv_content
            // clickable.
            tv_content.setOnClickListener(tvMessageClickListener == null ? new MessageClickListener() : tvMessageClickListener);


            //根据状态
            if (btnStatus == TOAST_SINGLE_BTN) {
                // In two-button mode below, the divider keeps its layout visibility.
                btn_secondary.setVisibility(View.GONE);
                view_divide.setVisibility(View.GONE);
            } else if (btnStatus == TOAST_MULTIPLE_BTN) {
                btn_secondary.setVisibility(View.VISIBLE);
                btn_secondary.setOnClickListener(secondaryClickListener == null ? new SecondaryClickListener(dialog) : secondaryClickListener);
            }

            //是否含title
            if (containsTitle == TOAST_CONTAIN_TITLE) {
                tv_title.setVisibility(View.VISIBLE);
                // With no styled title (null or empty), only the plain title is shown. Otherwise
                // the text is rebuilt from the title, if not null, followed by the styled part.
                // For example, "Level " and "A1" show as "Level A1".
                if (TextUtils.isEmpty(spannableStringTitle)) {
                    tv_title.setText(title);
                } else {
                    tv_title.setText("");
                    if (title != null) {
                        tv_title.append(title);
                    }
                    tv_title.append(spannableStringTitle);
                }
            } else if (containsTitle == TOAST_NOT_CONTAIN_TITLE) {
                tv_title.setVisibility(View.GONE);
            }

            dialog.setContentView(v);
            // Remembered for closeDialog. Only the most recently created
            // dialog is kept.
            dialogV2 = dialog;
            return dialog;

        }

        /**
         * Static form of getDialogV2; it returns null if create has not run on that builder.
         */
        public static ToastDialog getDialogOf(Builder builder) {
            return builder.dialogV2;
        }

        public ToastDialog getDialogV2() {
            return dialogV2;
        }

        /**
         * Earlier dialogs from this Builder stay open. Does nothing before the first create.
         */
        public void closeDialog() {
            if (dialogV2 != null) {
                dialogV2.dismiss();
            }
        }

        /**
         * Dismisses the dialog that holds the button, even if create() has run again since.
         */
        public class SecondaryClickListener implements View.OnClickListener {
            private final ToastDialog dialog;

            public SecondaryClickListener(ToastDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }

        public class MessageClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
            }
        }

        /**
         * Default main-button listener, and it dismisses the dialog that holds the button.
         */
        public class MainClickListener implements View.OnClickListener {
            private final ToastDialog dialog;

            public MainClickListener(ToastDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }
    }
}
