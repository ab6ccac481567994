/*
 * Loads and shows one word-collection entry, chosen by the COLLECT_ID intent extra. onCreate
 * inflates my_word_detail_ac and builds a SquareFriendItemBinding only after checking that every
 * required view exists. It then gets a WordViewModel, sets a title and click listeners, registers
 * observers and asks the view model for that entry's detail. Results from wordsResult and
 * deleteResult go to WordCollectHandler instances tied to this activity, and clicks go to
 * MyWordDetailClickListener with codes 1 to 8. One SimpleExoPlayer lives from onCreate until
 * onDestroy releases it and sets the field to null; playAudio loads URLs into it and adds one
 * listener the first time it is called.
 */
package com.dratevex.um3.ui.chat.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.chat.WordViewModel;
import app.chat.ui.MyWordDetailClickListener;
import app.chat.ui.ObserverAdapter;
import app.chat.ui.WordCollectHandler;
import app.binding2.SquareFriendItemBinding;
import app.ui.row.IncludeTopBinding;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.utils.cache.AudioCacheKt;
import com.dratevex.um3.weight.dialog.ToastDialog;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;


import java.util.Collections;
import java.util.Objects;


import pl.droidsonroids.gif.GifImageView;

import app.callbacks.MultiListener;


import views.ViewFinder;

public final class MyWordDetailActivity extends BaseActivity {

    public static final int STABILITY = 0;
    public static final int defaultFlag = STABILITY;

    public SquareFriendItemBinding binding;
    public WordViewModel viewModel;
    public boolean autoPlay = true;

    /**
     * Boxed from the extra in onCreate, so it is non-null from then on; a missing extra gives 0,
     * not null.
     */
    public Long collectId;
    public String ukAudioUrl;
    public String usAudioUrl;
    public SimpleExoPlayer player;
    public Long userId;
    public Boolean isFavorite;
    public String audioUrl;
    public Long wordId;
    public ToastDialog toastDialog;
    /**
     * Created on the first playAudio call that finds a player, and reused afterwards so the player
     * never gets a second copy.
     */
    private MultiListener playerListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLongExtra returns the 0L default when the extra is absent, and that 0 is still sent
        // to getWordCollectionDetail.
        collectId = getIntent().getLongExtra("COLLECT_ID", 0L);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the root becomes the content view only after the binding
        // below succeeds.
        View root = layoutInflater.inflate(R.layout.my_word_detail_ac, null, false);
        SquareFriendItemBinding boundBinding = null;
        // 逐个查找必需控件，缺失时 missingId 即为缺失控件的 ID
        int missingId = R.id.cv_last;
        // Each break leaves this labeled block early, so boundBinding stays null and missingId
        // holds the ID whose lookup just failed.
        lookup:
        {
            CardView cvLast = (CardView) ViewFinder.findChildViewById(missingId, root);
            if (cvLast == null) break lookup;
            missingId = R.id.cv_next;
            CardView cvNext = (CardView) ViewFinder.findChildViewById(missingId, root);
            if (cvNext == null) break lookup;
            missingId = R.id.gif_uk;
            GifImageView gifUk = (GifImageView) ViewFinder.findChildViewById(missingId, root);
            if (gifUk == null) break lookup;
            missingId = R.id.gif_us;
            GifImageView gifUs = (GifImageView) ViewFinder.findChildViewById(missingId, root);
            if (gifUs == null) break lookup;
            missingId = R.id.guideline9;
            // guideline9 is checked for presence only; the view itself is not passed to the
            // binding.
            if (ViewFinder.findChildViewById(missingId, root) == null) break lookup;
            missingId = R.id.in_top;
            View inTop = ViewFinder.findChildViewById(missingId, root);
            if (inTop == null) break lookup;
            // The included top bar gets its own nested binding, which is passed whole into the
            // outer binding.
            IncludeTopBinding topBinding = IncludeTopBinding.bind(inTop);
            missingId = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (ivDelete == null) break lookup;
            missingId = R.id.iv_uk;
            ImageView ivUk = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (ivUk == null) break lookup;
            missingId = R.id.iv_us;
            ImageView ivUs = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (ivUs == null) break lookup;
            missingId = R.id.rv_word;
            RecycleViewScroll rvWord = (RecycleViewScroll) ViewFinder.findChildViewById(missingId, root);
            if (rvWord == null) break lookup;
            missingId = R.id.scrollview;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(missingId, root);
            if (scrollView == null) break lookup;
            missingId = R.id.textView38;
            // textView38 is only checked for presence, like guideline9.
            if (ViewFinder.findChildViewById(missingId, root) == null) break lookup;
            missingId = R.id.tv_date;
            TextView tvDate = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvDate == null) break lookup;
            missingId = R.id.tv_example;
            TextView tvExample = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvExample == null) break lookup;
            missingId = R.id.tv_uk;
            TextView tvUk = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvUk == null) break lookup;
            missingId = R.id.tv_us;
            TextView tvUs = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvUs == null) break lookup;
            missingId = R.id.tv_word;
            TextView tvWord = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (tvWord == null) break lookup;
            missingId = R.id.vd_w;
            View vdW = ViewFinder.findChildViewById(missingId, root);
            if (vdW == null) break lookup;
            // Arguments are positional, so adding or reordering a lookup must keep this order in
            // step with the binding's constructor.
            boundBinding = new SquareFriendItemBinding((ConstraintLayout) root, cvLast, cvNext, gifUk, gifUs,
                    topBinding, ivDelete, ivUk, ivUs, rvWord, scrollView, tvDate, tvExample, tvUk, tvUs, tvWord, vdW);
        }
        if (boundBinding == null) {
            // Turns the failed ID into its resource name, so a layout without tv_date fails with a
            // message naming tv_date rather than a bare number.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = boundBinding;

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        // Built on the activity's own ViewModelStore, so the same WordViewModel comes back after a
        // configuration change.
        viewModel = new ViewModelProvider(viewModelStore, factory, creationExtras).get(WordViewModel.class);
        setContentView(binding.root);
        // clNull is cast to IncludeTopBinding here and again in init; both casts depend on what
        // the binding constructor stores in that field.
        applyLightSystemBars((ConstraintLayout) ((IncludeTopBinding) binding.clNull).root, true);
        applyBottomInset(binding.tvAge);
        applyBottomInset(binding.cvItem);
        applyBottomInset((CardView) binding.btnInvite);

        // Built before init and the observers so that the player field is already set when any
        // later code reaches playAudio.
        player = new SimpleExoPlayer.Builder(getActivityContext()).build();
        init();
        setupViewModelObservers();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stop and release happen only while the field is set; clearing it afterwards makes
        // playAudio's player steps skip once the activity is destroyed.
        if (player != null) {
            player.stop();
        }
        if (player != null) {
            player.release();
        }
        player = null;
    }


    public final void playAudio(String url) {
        // A null URL returns at once and leaves any current playback running.
        if (url == null) return;
        // Stops the current sound before new media replaces it.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        // The media source reads through the data source factory from AudioCacheKt instead of a
        // plain HTTP factory.
        DataSource.Factory cacheFactory =
                com.dratevex.um3.utils.cache.AudioCacheKt.createCacheDataSourceFactory(getActivityContext());

        // 确保使用 HTTPS 协议
        Uri uri = Uri.parse(url.replace("http:", "https:"));
        MediaSource source = new ProgressiveMediaSource.Factory(cacheFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        if (player != null) {
            player.setMediaSource(source);
        }
        if (player != null) {
            player.prepare();
        }
        // The listener is attached only on the first call that finds a player; later calls reuse
        // it, so callbacks never fire twice.
        if (player != null && playerListener == null) {
            playerListener = new MultiListener(13, this);
            player.addListener(playerListener);
        }
    }

    private void init() {


        // This local shadows the field and holds the nested top-bar binding used for the title and
        // back button.
        IncludeTopBinding binding = (IncludeTopBinding) this.binding.clNull;

        ((TextView) binding.tvTitle).setText(getActivityContext().getString(R.string.tv_word_mean_t));

        ((ImageView) binding.ivBack).setOnClickListener(new MyWordDetailClickListener(this, 1));
        // Every handler is a MyWordDetailClickListener on this activity, told apart only by its
        // integer code, so a code must stay paired with its view.
        this.binding.tvName.setOnClickListener(new MyWordDetailClickListener(this, 2));
        ((ImageView) this.binding.fglLang).setOnClickListener(new MyWordDetailClickListener(this, 3));
        this.binding.tvCompany.setOnClickListener(new MyWordDetailClickListener(this, 4));
        this.binding.ivHi.setOnClickListener(new MyWordDetailClickListener(this, 5));
        this.binding.ivHead.setOnClickListener(new MyWordDetailClickListener(this, 6));
        this.binding.cvItem.setOnClickListener(new MyWordDetailClickListener(this, 7));

        ((CardView) this.binding.btnInvite).setOnClickListener(new MyWordDetailClickListener(this, 8));
    }

    private void setupViewModelObservers() {
        WordViewModel wordsViewModel = this.viewModel;
        if (wordsViewModel != null) {
            // Both observers use this activity as their lifecycle owner, so they stop getting
            // updates once it is destroyed.
            LiveData wordsResult = wordsViewModel.wordsResult;
            if (wordsResult != null) {
                // Handler code 0 takes the detail result, and code 1 below takes the delete
                // result.
                wordsResult.observe(this, new ObserverAdapter(new WordCollectHandler(this, 0), 4));
            }
        }
        WordViewModel deleteViewModel = this.viewModel;
        if (deleteViewModel != null) {
            LiveData deleteResult = deleteViewModel.deleteResult;
            if (deleteResult != null) {
                deleteResult.observe(this, new ObserverAdapter(new WordCollectHandler(this, 1), 4));
            }
        }
        // The observers are registered before the request, so the result of this call reaches
        // WordCollectHandler.
        if (this.collectId != null) {
            WordViewModel wordViewModel = this.viewModel;
            if (wordViewModel != null) {
                wordViewModel.getWordCollectionDetail(this.collectId);
            }
        }
    }

}
