/*
 * Handles taps on a voice option in the chat settings picker: which 0 saves the voice as the
 * chosen setting, and any other value plays its sample. Both paths read the ChatSettingSelectArgs
 * held as the adapter callback and do nothing when its action is 0. Saving writes the voice into
 * the activity's Settings, logs an event and asks the ChatViewModel to update the chat setting.
 * Playback reuses one ExoPlayer stored in the activity's translator field, creating it on first
 * use and stopping it if a sample is still playing.
 */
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

import kotlin.jvm.internal.Intrinsics;

import com.dratevex.um3.ui.chat.entity.Settings;
import com.dratevex.um3.ui.chat.entity.Voice;
import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity;
import com.dratevex.um3.utils.cache.AudioCacheKt;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.HashMap;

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
                // An action of 0 makes both save and preview do nothing.
                int action = args.action;
                switch (action) {
                    case 0:
                        break;

                    default:
                        ChatSettingSelectActivity activity = args.activity;
                        Long chatId = activity.chatId;
                        // Only a chat with an id above zero and loaded settings is updated; a null
                        // or zero id skips saving and logging alike.
                        if ((chatId != null) && (chatId > 0)) {
                            if (activity.settings != null) {
                                int pageType = activity.pageType;
                                // pageType 1 sets my voice, pageType 2 sets the friend's voice,
                                // and any other type does nothing.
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
                                        Intrinsics.checkNotNull(settingChatId);
                                        // My voice goes in the third argument, while the friend
                                        // branch below uses the fourth, and each call leaves the
                                        // other slot null.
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
                        // A null or empty audio url means there is no sample, so nothing plays and
                        // selectedIndex is left unchanged.
                        if ((audioUrl != null) && !TextUtils.isEmpty((CharSequence)audioUrl)) {
                            activity.selectedIndex = 0;
                            SimpleExoPlayer translator = activity.translator;
                            // Recorded before the player is created, so the listener below is
                            // added only to a player made on this tap, and a reused player keeps
                            // its one listener.
                            boolean newPlayer = translator == null;
                            if (translator == null) {
                                SimpleExoPlayer exoMediaPlayer = new SimpleExoPlayer.Builder(activity.getActivityContext()).build();
                                activity.translator = exoMediaPlayer;
                            } else if (translator.isPlaying()) {
                                SimpleExoPlayer current = activity.translator;
                                Intrinsics.checkNotNull(current);
                                current.stop();
                            }

                            Context context = activity.getActivityContext();
                            // The audio is read through the cache-backed data source factory from
                            // AudioCacheKt.
                            DataSource.Factory audioCacheFactory = AudioCacheKt.createCacheDataSourceFactory(context);
                            Uri parse = Uri.parse(audioUrl.replace("http:", "https:"));
                            MediaSource mediaSource = new ProgressiveMediaSource.Factory(audioCacheFactory)
                                    .createMediaSource(MediaItem.fromUri(parse));
                            // The source is set before prepare, and a new player gets its listener last.
                            // Each step re-reads activity.translator and skips it if it is null.
                            SimpleExoPlayer player = activity.translator;
                            if (player != null) {
                                player.setMediaSource(mediaSource);
                            }
                            SimpleExoPlayer preparingPlayer = activity.translator;
                            if (preparingPlayer != null) {
                                preparingPlayer.prepare();
                            }
                            SimpleExoPlayer listeningPlayer = activity.translator;
                            if (listeningPlayer != null && newPlayer) {
                                listeningPlayer.addListener(new SettingSelectPlayerListener(activity));
                            }
                        }

                        break;
                }

                break;
            }
        }
    }
}
