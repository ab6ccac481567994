/*
 * Binds each Meaning to the outer row of a word entry: a divider, a wrapping strip of word-form
 * chips and a nested list of definitions. Each bound row with definitions gets a new
 * DefinitionAdapter carrying the part of speech, definitions, the meaning's word forms, the
 * language code and the highlight color. That adapter builds an ExampleAdapter for each
 * definition, which gives a three-level nested list. Word-form chips are inflated again on each
 * bind after the strip is emptied, so recycled rows do not pile up chips.
 */
package chat.adapter;

import android.content.Context;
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
import com.dratevex.um3.ui.chat.entity.Meaning;
import com.dratevex.um3.ui.chat.entity.WordForm;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;
import com.google.android.flexbox.FlexboxLayout;

import views.ViewFinder;
import app.ui.row.IncludeTopBinding;

import java.util.List;

public final class MeaningAdapter extends BaseRecyclerAdapter {
   public final Context appContext;

   /**
    * Passed down through the nested adapters; "en" also keeps the divider visible on every row.
    */
   public final String language;
   /**
    * Forwarded unchanged to DefinitionAdapter and from there to ExampleAdapter.
    */
   public final Integer highlightColor;

   @Override
   public int getItemViewType(int position) {
      // All rows share one layout, so every position has view type 0.
      return 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Each lookup below sets id first, so the exception names the first view missing from the
      // inflated layout.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_means_item, parent, false);
      int id = R.id.fgl_content;
      FlexboxLayout formsLayout = (FlexboxLayout) ViewFinder.findChildView(id, view);
      if (formsLayout != null) {
         id = R.id.rv_mean;
         RecycleViewScroll meanList = (RecycleViewScroll) ViewFinder.findChildView(id, view);
         if (meanList != null) {
            id = R.id.v_d;
            View divider = ViewFinder.findChildView(id, view);
            if (divider != null) {
               ConstraintLayout root = (ConstraintLayout) view;
               IncludeTopBinding itemBinding = new IncludeTopBinding(root, formsLayout, meanList, divider);
               return new MeaningViewHolder(itemBinding);
            }
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Meaning meaning = (Meaning) this.list.get(position);
      if (holder instanceof MeaningViewHolder) {
         IncludeTopBinding itemBinding = ((MeaningViewHolder) holder).binding;
         // The divider is shown on all rows when the language is "en" and otherwise only on the
         // first row; with another language, position 0 shows it and position 2 hides it.
         // Visibility is set in every case because holders are reused.
         if ("en".equals(this.language)) {
            ((View) itemBinding.vD).setVisibility(View.VISIBLE);
         } else if (position == 0) {
            ((View) itemBinding.vD).setVisibility(View.VISIBLE);
         } else {
            ((View) itemBinding.vD).setVisibility(View.GONE);
         }

         // When definitions are null, the row's definitions and word forms are cleared and hidden.
         if (meaning.getDefinitions() != null) {
            ((RecycleViewScroll) itemBinding.rvMean).setLayoutManager(new LinearLayoutManager(this.appContext));
            String partOfSpeech = meaning.getPartOfSpeech();
            List<Definition> definitions = meaning.getDefinitions();
            List<WordForm> forms = meaning.getWordForms();
            // A new layout manager and adapter replace whatever a recycled holder showed before.
            DefinitionAdapter adapter = new DefinitionAdapter(this.appContext, partOfSpeech, definitions,
                  this.language, forms, this.highlightColor);
            ((RecycleViewScroll) itemBinding.rvMean).setAdapter(adapter);
            List<WordForm> wordForms = meaning.getWordForms();
            FlexboxLayout formsLayout = (FlexboxLayout) itemBinding.fglContent;
            // Chips appear only for a non-empty list; a null or empty list hides the strip.
            if (wordForms != null && !meaning.getWordForms().isEmpty()) {
               formsLayout.setVisibility(View.VISIBLE);
               wordForms = meaning.getWordForms();
               // Emptying the strip first keeps chips from an earlier binding of this holder from
               // remaining.
               formsLayout.removeAllViews();
               if (wordForms != null) {
                  for (WordForm form : wordForms) {
                     // The chip is inflated with no parent, so its root layout attributes from the
                     // layout file are not applied, and addView then gives it the flexbox's
                     // default layout params.
                     View formItem = LayoutInflater.from(this.appContext).inflate(R.layout.word_form_item, null, false);
                     int id = R.id.tv_form;
                     TextView formView = (TextView) ViewFinder.findChildView(id, formItem);
                     if (formView != null) {
                        id = R.id.tv_word;
                        TextView wordView = (TextView) ViewFinder.findChildView(id, formItem);
                        if (wordView != null) {
                           ConstraintLayout root = (ConstraintLayout) formItem;
                           // The form type is shown in brackets next to the word; type "past" with
                           // form "went" shows "[past]" and "went".
                           formView.setText("[" + form.getFormType() + "]");
                           wordView.setText(form.getForm());
                           formsLayout.addView(root);
                           // The continue skips the exception below, which runs only when tv_form
                           // or tv_word is missing from the chip layout.
                           continue;
                        }
                     }

                     String message = "Missing required view with ID: ".concat(formItem.getResources().getResourceName(id));
                     throw new NullPointerException(message);
                  }
               }
            } else {
               formsLayout.setVisibility(View.GONE);
            }
         } else {
            ((RecycleViewScroll) itemBinding.rvMean).setAdapter(null);
            ((FlexboxLayout) itemBinding.fglContent).removeAllViews();
            ((FlexboxLayout) itemBinding.fglContent).setVisibility(View.GONE);
         }
      }

   }

   /**
    * Stores the arguments as given; the context and meanings go to the base adapter.
    */
   public MeaningAdapter(Context context, List list, String language, Integer highlightColor) {
      super(context, list, false);
      this.appContext = context;
      this.language = language;
      this.highlightColor = highlightColor;
   }
}
