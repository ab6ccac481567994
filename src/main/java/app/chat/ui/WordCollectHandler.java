/*
 * Applies the results of two data callbacks to a MyWordDetailActivity, chosen by an integer type.
 * Type 0 fills the word detail screen from a CollectDetail, and any other type reacts to a
 * CancelCollection. Filling the screen hides every phonetic view and clears both audio URLs, then
 * shows only what the detail provides, highlights the word inside its example sentence, picks and
 * plays one pronunciation and binds the meaning list. Cancelling posts two RxBus events and
 * finishes the activity. Both branches work through the activity's public fields, and invoke
 * returns Unit for any input, including null.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding2.SquareFriendItemBinding;
import chat.adapter.MeaningAdapter;
import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.entity.CancelCollectEvent;
import com.dratevex.um3.ui.chat.entity.CancelCollection;
import com.dratevex.um3.ui.chat.entity.CollectDetail;
import com.dratevex.um3.ui.chat.entity.CollectEvent;
import com.dratevex.um3.ui.chat.entity.Meaning;
import com.dratevex.um3.ui.chat.entity.WordDetail;
import com.dratevex.um3.ui.chat.view.activity.MyWordDetailActivity;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import android.text.Spanned;
import android.view.View;

public final class WordCollectHandler implements Function1 {
    public final int type;
    /**
     * Activity whose fields and binding both branches read and write; it stays referenced for as
     * long as this function object is.
     */
    public final MyWordDetailActivity activity;

    public WordCollectHandler(MyWordDetailActivity activity, int i) {
        type = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        MyWordDetailActivity activity = this.activity;
        switch (this.type) {
            case 0:
                {
                    CollectDetail detail = (CollectDetail) value;
                    int flag = MyWordDetailActivity.defaultFlag;
                    if (detail != null) {
                        // The ids and language are stored before the binding check, so they are
                        // kept even when the binding is null. audioUrl receives the language value
                        // and is what the cancel branch later sends in CancelCollectEvent.
                        activity.collectId = detail.getId();
                        activity.wordId = detail.getPrev_id();
                        activity.userId = detail.getNext_id();
                        activity.audioUrl = detail.getLanguage();
                        SquareFriendItemBinding binding = activity.binding;
                        if (binding != null) {
                            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so btnInvite shows
                            // only when userId is set and cvItem only when wordId is set.
                            int nextVisibility = activity.userId != null ? 0 : 8;
                            ((CardView) binding.btnInvite).setVisibility(nextVisibility);
                            int prevVisibility = activity.wordId != null ? 0 : 8;
                            binding.cvItem.setVisibility(prevVisibility);
                            // Every phonetic text and audio icon starts hidden and both audio URLs
                            // are cleared, so nothing from an earlier detail survives. The blocks
                            // below turn back on only what this detail supplies.
                            TextView usPhoneticView = binding.tvName;
                            usPhoneticView.setVisibility(View.GONE);
                            TextView phoneticView = binding.tvCompany;
                            phoneticView.setVisibility(View.GONE);
                            ImageView usAudioIcon = (ImageView) binding.fglLang;
                            usAudioIcon.setVisibility(View.GONE);
                            ImageView ukAudioIcon = binding.ivHi;
                            ukAudioIcon.setVisibility(View.GONE);
                            binding.vD.setVisibility(View.GONE);
                            ((GifImageView) binding.clHi).setVisibility(View.GONE);
                            activity.ukAudioUrl = null;
                            activity.usAudioUrl = null;
                            binding.tvSend.setText(detail.getContent());
                            String sentence = detail.getSentence();
                            String content = detail.getContent();
                            int colorRes = R.color.color_8358F6;
                            // A null sentence or content becomes empty, so the span builder and
                            // the length checks below never see null.
                            if (sentence == null) {
                                sentence = "";
                            }
                            if (content == null) {
                                content = "";
                            }
                            SpannableStringBuilder builder = new SpannableStringBuilder(sentence);
                            // Highlight every occurrence of the word in the example sentence
                            if (content.length() != 0 && sentence.length() != 0) {
                                int end;
                                // indexOf runs with ignoreCase true, and each search resumes at
                                // the end of the last match, so matches never overlap. For
                                // example, sentence "Run, run fast" with content "run" gets spans
                                // from 0 to 3 and from 5 to 8. The non-empty check above matters
                                // because an empty content would be found at the same index again
                                // forever.
                                for (int start = StringsKt.indexOf(sentence, content, 0, true); start != -1; start = StringsKt.indexOf(sentence,
                                        content, end, true)) {
                                    int color = activity.getActivityContext().getColor(colorRes);
                                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                                    end = content.length() + start;
                                    builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            binding.tvCity.setText(builder);
                            String dateFormat = activity.getActivityContext().getString(R.string.tv_word_collect_date);
                            Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
                            // The resource string is used as a format with the collect date as its
                            // only argument.
                            String dateText = String.format(dateFormat, Arrays.copyOf(new Object[]{detail.getDate()}, 1));
                            binding.tvAge.setText(dateText);
                            WordDetail wordDetail = detail.getWord_detail();
                            // Phonetic blocks run only when word_detail and its phonetics are
                            // present. UK and St both write to tvCompany, so when both exist the
                            // St text replaces the UK text.
                            if ((wordDetail != null ? wordDetail.getPhonetics() : null) != null) {
                                if (detail.getWord_detail().getPhonetics().getUK() != null) {
                                    phoneticView.setVisibility(View.VISIBLE);
                                    if (detail.getWord_detail().getSpellings() != null
                                            && detail.getWord_detail().getSpellings().getUK() != null) {
                                        phoneticView.setText(com.tencent.qcloud.tuicore.util.a_2.m("[UK] ",
                                                detail.getWord_detail().getSpellings().getUK(), " / ",
                                                detail.getWord_detail().getPhonetics().getUK().getIpa(), " /"));
                                    } else {
                                        phoneticView.setText("[UK] / " + detail.getWord_detail().getPhonetics().getUK().getIpa()
                                                + " /");
                                    }
                                    activity.ukAudioUrl = detail.getWord_detail().getPhonetics().getUK().getAudio();
                                    ukAudioIcon.setVisibility(View.VISIBLE);
                                }
                                // US data goes to tvName, the fglLang icon and usAudioUrl.
                                if (detail.getWord_detail().getPhonetics().getUS() != null) {
                                    usPhoneticView.setVisibility(View.VISIBLE);
                                    if (detail.getWord_detail().getSpellings() != null
                                            && detail.getWord_detail().getSpellings().getUS() != null) {
                                        usPhoneticView.setText(com.tencent.qcloud.tuicore.util.a_2.m("[US] ",
                                                detail.getWord_detail().getSpellings().getUS(), " / ",
                                                detail.getWord_detail().getPhonetics().getUS().getIpa(), " /"));
                                    } else {
                                        usPhoneticView.setText("[US] / " + detail.getWord_detail().getPhonetics().getUS().getIpa()
                                                + " /");
                                    }
                                    activity.usAudioUrl = detail.getWord_detail().getPhonetics().getUS().getAudio();
                                    usAudioIcon.setVisibility(View.VISIBLE);
                                }
                                if (detail.getWord_detail().getPhonetics().getSt() != null) {
                                    phoneticView.setVisibility(View.VISIBLE);
                                    if (detail.getWord_detail().getSpellings() != null
                                            && detail.getWord_detail().getSpellings().getSt() != null) {
                                        phoneticView.setText(detail.getWord_detail().getSpellings().getSt() + " / "
                                                + detail.getWord_detail().getPhonetics().getSt().getIpa() + " /");
                                    } else {
                                        phoneticView.setText("/ " + detail.getWord_detail().getPhonetics().getSt().getIpa() + " /");
                                    }
                                    // For ja or es the St audio takes the UK slot, replacing any
                                    // UK URL and showing the ivHi icon. For other languages the St
                                    // audio is not stored.
                                    if ("ja".equals(detail.getLanguage()) || "es".equals(detail.getLanguage())) {
                                        activity.ukAudioUrl = detail.getWord_detail().getPhonetics().getSt().getAudio();
                                        ukAudioIcon.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // Choose the pronunciation to play: the saved choice if any, otherwise US before UK
                            Boolean favorite = activity.isFavorite;
                            String audioUrl;
                            // A non-null isFavorite wins over availability: TRUE takes the UK URL
                            // even when it is empty, and then nothing plays. autoPlay ends true
                            // for UK and false for US. For example, with isFavorite null,
                            // usAudioUrl empty and ukAudioUrl set, the UK audio plays and autoPlay
                            // becomes true. When neither URL is set, autoPlay keeps its earlier
                            // value.
                            if (favorite != null) {
                                if (Boolean.TRUE.equals(favorite)) {
                                    audioUrl = activity.ukAudioUrl;
                                    activity.autoPlay = true;
                                } else {
                                    audioUrl = activity.usAudioUrl;
                                    activity.autoPlay = false;
                                }
                            } else if (!TextUtils.isEmpty(activity.usAudioUrl)) {
                                audioUrl = activity.usAudioUrl;
                                activity.autoPlay = false;
                            } else if (!TextUtils.isEmpty(activity.ukAudioUrl)) {
                                audioUrl = activity.ukAudioUrl;
                                activity.autoPlay = true;
                            } else {
                                audioUrl = null;
                            }
                            if (!TextUtils.isEmpty(audioUrl)) {
                                activity.playAudio(audioUrl);
                            }
                            WordDetail wordInfo = detail.getWord_detail();
                            // The meaning list is shown only when word_detail has meanings. The
                            // adapter gets the context, the meanings, the detail's language and
                            // the same highlight color used for the sentence.
                            List meaningList = wordInfo != null ? wordInfo.getMeanings() : null;
                            RecycleViewScroll meaningView = (RecycleViewScroll) binding.llAge;
                            if (meaningList != null) {
                                meaningView.setVisibility(View.VISIBLE);
                                activity.getActivityContext();
                                meaningView.setLayoutManager(new LinearLayoutManager(activity.getActivityContext()));
                                Context context1 = activity.getActivityContext();
                                List<Meaning> meanings = detail.getWord_detail().getMeanings();
                                String language = detail.getLanguage();
                                Integer highlightColor = activity.getActivityContext().getColor(colorRes);
                                meaningView.setAdapter(new MeaningAdapter(context1, meanings, language, highlightColor));
                            } else {
                                meaningView.setVisibility(View.GONE);
                            }
                            // post puts the runnable on the ScrollView's message queue, so it runs
                            // after the view updates made in this call.
                            androidx.lifecycle.ScrollToTopRunnable task = new androidx.lifecycle.ScrollToTopRunnable(5, binding);
                            ((ScrollView) binding.tvWish).post(task);
                        }
                    }
                    return unit;
                }
            default:
                {
                    // A null CancelCollection does nothing. Otherwise CollectEvent carries the
                    // collect id and CancelCollectEvent carries activity.audioUrl with true, and
                    // both are posted before the activity is finished through AppManager.
                    CancelCollection collection = (CancelCollection) value;
                    int flag = MyWordDetailActivity.defaultFlag;
                    if (collection != null) {
                        RxBus bus = RxBus.getDefault();
                        long collectId = collection.getCollectId();
                        bus.post(new CollectEvent(collectId));
                        RxBus bus2 = RxBus.getDefault();
                        String audioUrl = activity.audioUrl;
                        bus2.post(new CancelCollectEvent(audioUrl, true));
                        AppManager appManager = activity.appManager;
                        if (appManager != null) {
                            appManager.finishActivity(activity);
                        }
                    }
                    return unit;
                }
        }
    }
}
