package chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.analytics.Analytics;

import app.adapter.MultiTypeAdapter2;
import app.chat.ChatViewModel;
import app.chat.ui.ChatSettingSelectArgs;
import app.chat.ui.SettingSelectPlayerListener;

import checks.Intrinsics;

import com.dratevex.um3.ui.chat.entity.Settings;
import com.dratevex.um3.ui.chat.entity.Voice;
import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity;
import com.dratevex.um3.utils.cache.AudioCacheKt;

import datasource.DataSourceFactory;

import mediasource.MediaSource;
import mediasource.MediaSourceFactory;

import player.ClipSettings;
import player.ExoMediaPlayer;
import player.ItemMetadata;
import player.LiveSettings;
import player.MediaPlayer;
import player.MediaPlayerBuilder;
import player.PlayableItem;
import player.PlaybackSource;

import strings.StringUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One click handler for two row kinds. which 0 applies the voice as a chat setting, and any other
 * value plays the voice's sample audio.
 */
public final class VoiceSelectClickListener implements View.OnClickListener {
    public final int which;
    public final MultiTypeAdapter2 adapter;
    public final Voice voice;

    public VoiceSelectClickListener(MultiTypeAdapter2 multiTypeAdapter, Voice voice, int which) {
        this.which = which;
        this.adapter = multiTypeAdapter;
        this.voice = voice;
    }

    @Override
    public final void onClick(View view) {
        Voice voice = this.voice;
        MultiTypeAdapter2 adapter = this.adapter;
        switch (this.which) {
            case 0: {
                ChatSettingSelectArgs args = (ChatSettingSelectArgs) adapter.callback;
                int action = args.action;
                // Action 0 means the click is ignored in both branches.
                switch (action) {
                    case 0:
                        break;

                    default:
                        ChatSettingSelectActivity activity = args.activity;
                        Long chatId = activity.chatId;
                        // The setting is saved only for a chat with a positive id and loaded
                        // settings. Otherwise the click does nothing.
                        if ((chatId != null) && (chatId > 0)) {
                            if (activity.settings != null) {
                                int pageType = activity.pageType;
                                // Page type 1 sets my voice and page type 2 sets the friend voice.
                                // Any other page type changes nothing.
                                if (pageType == 1) {
                                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                    hashMap.put("voice", voice.getValue());
                                    Analytics.logEventWithParams("100027", hashMap);
                                    Settings settings = activity.settings;
                                    if (settings != null) {
                                        settings.setMy_voice(voice);
                                    }
                                    ChatViewModel chatViewModel = activity.viewModel;
                                    if (chatViewModel != null) {
                                        Long settingChatId = activity.chatId;
                                        // chatId was checked non-null above. This re-reads the
                                        // field before passing it on.
                                        Intrinsics.checkNotNull(settingChatId);
                                        // My voice goes in the fourth argument here. The friend
                                        // branch uses the fifth, and the other setting slots stay
                                        // null.
                                        ChatViewModel.updateChatSetting(chatViewModel, settingChatId, null, voice.getValue(), null, 10);
                                    }
                                } else if (pageType != 2) {
                                } else {
                                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                    hashMap.put("voice", voice.getValue());
                                    Analytics.logEventWithParams("100028", hashMap);
                                    Settings settings = activity.settings;
                                    if (settings != null) {
                                        settings.setFriend_voice(voice);
                                    }
                                    ChatViewModel chatViewModel = activity.viewModel;
                                    if (chatViewModel != null) {
                                        Long settingChatId = activity.chatId;
                                        Intrinsics.checkNotNull(settingChatId);
                                        ChatViewModel.updateChatSetting(chatViewModel, settingChatId, null, null, voice.getValue(), 6);
                                    }
                                }

                            }
                        }
                        break;
                }
                break;
            }

            default: {
                ChatSettingSelectArgs args = (ChatSettingSelectArgs) adapter.callback;
                int action = args.action;
                switch (action) {
                    case 0:
                        break;

                    default:
                        String audioUrl = voice.getAudio();
                        int defaultIndex = ChatSettingSelectActivity.DEFAULT_INDEX;
                        ChatSettingSelectActivity activity = args.activity;
                        // Only a non-empty audio URL starts playback. A voice without a sample
                        // leaves the player untouched.
                        if ((audioUrl != null) && !TextUtils.isEmpty((CharSequence)audioUrl)) {
                            activity.selectedIndex = 0;
                            MediaPlayer translator = activity.translator;
                            // The player is created once per activity and reused. A clip still
                            // playing is stopped before the new source replaces it.
                            if (translator == null) {
                                MediaPlayerBuilder builder = new MediaPlayerBuilder(activity.getActivityContext());
                                ExoMediaPlayer exoMediaPlayer = builder.build();
                                activity.translator = exoMediaPlayer;
                            } else if (translator.isPlaying()) {
                                ExoMediaPlayer current = activity.translator;
                                Intrinsics.checkNotNull(current);
                                current.stop();
                            }

                            Context context = activity.getActivityContext();
                            // The sample is loaded through a cache data source factory built from
                            // the activity context.
                            DataSourceFactory audioCacheFactory = AudioCacheKt.createCacheDataSourceFactory(context);
                            // "http:" is rewritten to "https:" before parsing, so the request uses
                            // https.
                            Uri parse = Uri.parse(StringUtils.replace(audioUrl, "http:", "https:"));
                            MediaSourceFactory mediaSourceFactory = new MediaSourceFactory(audioCacheFactory);
                            List list = Collections.EMPTY_LIST;
                            Map map = Collections.EMPTY_MAP;
                            String uriString;
                            PlaybackSource playbackSource;
                            // If no URI string was produced, requireNonNull below throws instead
                            // of building an item.
                            if (parse != null) {
                                playbackSource = new PlaybackSource(parse, null, null, list, list);
                                uriString = parse.toString();
                            } else {
                                uriString = null;
                                playbackSource = null;
                            }
                            // These are the values of Long.MIN_VALUE, Long.MIN_VALUE + 1 and
                            // -Float.MAX_VALUE. They are passed unchanged to the clip and live
                            // settings.
                            MediaSource mediaSource = mediaSourceFactory.createMediaSource(new PlayableItem(
                                    Objects.requireNonNull(uriString), new ClipSettings(Long.MIN_VALUE), playbackSource,
                                    new LiveSettings(-9223372036854775807L, -9223372036854775807L,
                                    -9223372036854775807L, -3.4028235E38F, -3.4028235E38F), new ItemMetadata()));
                            // The source is set before prepare, and the listener is attached last.
                            // Each step re-reads activity.translator and skips it if it is null.
                            ExoMediaPlayer player = activity.translator;
                            if (player != null) {
                                player.setMediaSource(mediaSource);
                            }
                            ExoMediaPlayer preparingPlayer = activity.translator;
                            if (preparingPlayer != null) {
                                preparingPlayer.prepare();
                            }
                            ExoMediaPlayer listeningPlayer = activity.translator;
                            if (listeningPlayer != null) {
                                listeningPlayer.listeners.add(new SettingSelectPlayerListener(activity));
                            }
                        }

                        break;
                }

                break;
            }
        }
    }
}
