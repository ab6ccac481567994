/*
 * Binds each Definition of one part of speech to a row that shows a formatted meaning line above a
 * nested list of its examples. MeaningAdapter builds one instance for each bound meaning row and
 * passes in the part of speech, language code, word forms and optional highlight color. These
 * values are stored unchanged and handed on to a new ExampleAdapter for every bound row. The
 * language code picks which of two text views shows the meaning, and the inherited isChinese flag
 * picks the Chinese or English definition text.
 */
package chat.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseRecyclerAdapter;
import com.dratevex.um3.ui.chat.entity.Definition;
import com.dratevex.um3.ui.chat.entity.Example;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

import views.ViewFinder;
import app.ui.row.BlackListViews;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.List;

public final class DefinitionAdapter extends BaseRecyclerAdapter {
   public final Context appContext;
   /**
    * Used as the first format argument of every meaning line, so all rows of this adapter show the
    * same part of speech.
    */
   public final String partOfSpeech;
   /**
    * Only the exact string "en" selects the English text view; any other value, including null,
    * selects the other one.
    */
   public final String language;
   /**
    * Word forms of the enclosing meaning, passed unchanged to each ExampleAdapter, where they
    * decide which example words are colored; may be null.
    */
   public final List wordForms;

   /**
    * May be null, in which case ExampleAdapter falls back to a color resource.
    */
   public final Integer highlightColor;

   @Override
   public int getItemViewType(int position) {
      // Every row uses the same layout, so all positions report view type 0.
      return 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The view is inflated against the parent for its layout params but not attached, because
      // RecyclerView attaches it itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_means_inner_item, parent, false);
      // id is reassigned before each lookup, so when a lookup returns null it still names the
      // first missing view; for example, an absent tv_mean makes the message report R.id.tv_mean.
      int id = R.id.rv_example;
      RecycleViewScroll exampleList = (RecycleViewScroll) ViewFinder.findChildView(id, view);
      if (exampleList != null) {
         id = R.id.tv_mean;
         TextView meanView = (TextView) ViewFinder.findChildView(id, view);
         if (meanView != null) {
            id = R.id.tv_mean_en;
            TextView meanEnView = (TextView) ViewFinder.findChildView(id, view);
            if (meanEnView != null) {
               // The layout root must be a ConstraintLayout, or this cast throws.
               ConstraintLayout root = (ConstraintLayout) view;
               BlackListViews itemBinding = new BlackListViews(root, exampleList, meanView, meanEnView);
               return new DefinitionViewHolder(itemBinding);
            }
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Items in the inherited list must be Definition objects, because the cast runs before the
      // holder type is checked.
      Definition definition = (Definition) this.list.get(position);
      if (holder instanceof DefinitionViewHolder) {
         BlackListViews itemBinding = ((DefinitionViewHolder) holder).binding;
         String partOfSpeech = this.partOfSpeech;
         Context context = this.appContext;
         // Both branches build the same text and differ only in which view shows it; the other
         // view is set GONE so a recycled row never shows both.
         if ("en".equals(this.language)) {
            itemBinding.tvMean.setVisibility(View.GONE);
            TextView meanEnView = (TextView) itemBinding.tvMeanEn;
            meanEnView.setVisibility(View.VISIBLE);
            String format = context.getString(R.string.tv_word_mean);
            Object[] args = new Object[]{partOfSpeech, this.isChinese ? definition.getChinese() : definition.getEnglish()};
            // The resource string receives the part of speech first and the definition text
            // second.
            String text = String.format(format, Arrays.copyOf(args, args.length));
            // Tabs become &nbsp; because HTML parsing collapses whitespace, which would turn a tab
            // into a single ordinary space.
            meanEnView.setText(Html.fromHtml(StringsKt.replace(text, "\t", "&nbsp;", false)));
         } else {
            itemBinding.tvMean.setVisibility(View.VISIBLE);
            itemBinding.tvMeanEn.setVisibility(View.GONE);
            String format = context.getString(R.string.tv_word_mean);
            Object[] args = new Object[]{partOfSpeech, this.isChinese ? definition.getChinese() : definition.getEnglish()};
            String text = String.format(format, Arrays.copyOf(args, args.length));
            String html = StringsKt.replace(text, "\t", "&nbsp;", false);
            Spanned spanned = Html.fromHtml(html);
            ((TextView) itemBinding.tvMean).setText(spanned);
         }

         // Rows with null examples get their inner list cleared.
         if (definition.getExamples() != null) {
            ((RecycleViewScroll) itemBinding.rvExample).setLayoutManager(new LinearLayoutManager(this.appContext));
            // A new layout manager and ExampleAdapter are set on every bind, so a recycled row
            // gets a fresh example list for its current definition.
            List<Example> examples = definition.getExamples();
            ExampleAdapter adapter = new ExampleAdapter(this.appContext, examples, this.language, this.wordForms,
                  this.highlightColor);
            ((RecycleViewScroll) itemBinding.rvExample).setAdapter(adapter);
         } else {
            itemBinding.rvExample.setAdapter(null);
         }
      }

   }

   /**
    * Stores the arguments as given, with no null checks; the context and list go to the base
    * adapter.
    */
   public DefinitionAdapter(Context context, String partOfSpeech, List list, String language, List wordForms, Integer highlightColor) {
      super(context, list, false);
      this.appContext = context;
      this.partOfSpeech = partOfSpeech;
      this.language = language;
      this.wordForms = wordForms;
      this.highlightColor = highlightColor;
   }
}
