/*
 * Binds each Example to a numbered row, and for the English language code rebuilds the sentence
 * word by word, coloring words that match a word form of the enclosing meaning. DefinitionAdapter
 * creates one instance for each definition row and passes in the examples, language code, word
 * forms and optional highlight color. For other language codes the row shows the Chinese or
 * English sentence chosen by the inherited isChinese flag. In English mode that flag instead
 * controls whether the Chinese translation line appears.
 */
package chat.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseRecyclerAdapter;
import com.dratevex.um3.ui.chat.entity.Example;
import com.dratevex.um3.ui.chat.entity.WordForm;

import views.ViewFinder;
import item.IntroduceBinding;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExampleAdapter extends BaseRecyclerAdapter {
   public final Context appContext;

   /**
    * Only the exact value "en" enables word splitting, highlighting and the translation line.
    */
   public final String language;
   /**
    * Each whitespace-separated word is compared with these forms ignoring case; null means no word
    * is highlighted.
    */
   public final List wordForms;

   /**
    * Color of matched words; when null, the color resource color_5C65B8 is used.
    */
   public final Integer highlightColor;

   @Override
   public int getItemViewType(int position) {
      // A single layout serves all rows, so the view type is 0 for every position.
      return 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The variable binding holds the inflated root view; each lookup below sets id first, so the
      // exception reports the first absent child view.
      View binding = LayoutInflater.from(parent.getContext()).inflate(R.layout.word_example_item, parent, false);
      int id = R.id.tv_example;
      TextView view = (TextView) ViewFinder.findChildView(id, binding);
      if (view != null) {
         id = R.id.tv_index;
         TextView indexView = (TextView) ViewFinder.findChildView(id, binding);
         if (indexView != null) {
            id = R.id.tv_trans;
            TextView translationView = (TextView) ViewFinder.findChildView(id, binding);
            if (translationView != null) {
               ConstraintLayout root = (ConstraintLayout) binding;
               IntroduceBinding itemBinding = new IntroduceBinding(root, view, indexView, translationView);
               return new ExampleViewHolder(itemBinding);
            }
         }
      }

      String message = "Missing required view with ID: ".concat(binding.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Example example = (Example) this.list.get(position);
      if (holder instanceof ExampleViewHolder) {
         IntroduceBinding itemBinding = ((ExampleViewHolder) holder).binding;
         ((TextView) itemBinding.tvIndex).setText(position + 1 + ".");
         TextView exampleView = (TextView) itemBinding.tvExample;
         if ("en".equals(this.language)) {
            // Cleared first because the words are appended below, and a recycled view would
            // otherwise keep the previous example's text.
            exampleView.setText("");
            String english = example.getEnglish();
            List<String> words;

            // Split the sentence into words on whitespace
            if (english != null) {
               // Separators are runs of one or more whitespace characters, and empty pieces are
               // kept; "go  home" gives ["go", "home"], while " go" gives ["", "go"].
               Pattern pattern = Pattern.compile("\\s+");
               StringsKt.requireNonNegativeLimit(0);
               Matcher matcher = pattern.matcher(english);
               // Without any whitespace the whole sentence becomes the only word.
               if (!matcher.find()) {
                  words = CollectionsKt.listOf(english.toString());
               } else {
                  ArrayList<String> result = new ArrayList<>(10);
                  int startIndex = 0;
                  do {
                     result.add(english.subSequence(startIndex, matcher.start()).toString());
                     startIndex = matcher.end();
                  } while (matcher.find());

                  // The text after the last separator becomes the final word, which is empty when
                  // the sentence ends with whitespace.
                  result.add(english.subSequence(startIndex, english.length()).toString());
                  words = result;
               }
            } else {
               // A null English sentence leaves the example text empty.
               words = null;
            }

            if (words != null) {
               for (String word : words) {
                  WordForm matchedForm = null;
                  List forms = this.wordForms;
                  if (forms != null) {
                     // The search is linear, and the first form equal to the word ignoring case
                     // wins, so with duplicate forms the earlier one is used. Punctuation stays
                     // attached to a word, so "ran." does not equal the form "ran".
                     Iterator iterator = forms.iterator();
                     while (iterator.hasNext()) {
                        WordForm candidate = (WordForm) iterator.next();
                        if (StringsKt.equals(candidate.getForm(), word, true)) {
                           matchedForm = candidate;
                           break;
                        }
                     }
                  }

                  if (matchedForm != null) {
                     // Words that match one of the word forms are highlighted
                     SpannableString styledWord = new SpannableString(word);
                     Integer color = this.highlightColor;
                     // The color span covers the whole word, from index 0 to its length.
                     styledWord.setSpan(new ForegroundColorSpan(color != null ? color.intValue()
                           : this.appContext.getColor(R.color.color_5C65B8)), 0, word.length(), 33);
                     exampleView.append(styledWord);
                     // Every word, colored or not, is followed by one space, so the rebuilt text
                     // ends with a space and whitespace runs become single spaces.
                     exampleView.append(" ");
                  } else {
                     exampleView.append(word + " ");
                  }
               }
            }

            TextView translationView = (TextView) itemBinding.tvTrans;
            // Setting GONE in the other branch keeps a recycled row from showing an earlier
            // example's translation.
            if (this.isChinese) {
               translationView.setVisibility(View.VISIBLE);
               translationView.setText(example.getChinese());
            } else {
               translationView.setVisibility(View.GONE);
            }
         } else {
            // Outside English mode only one sentence is shown, and the visibility of tvTrans is
            // not changed here.
            exampleView.setText(this.isChinese ? example.getChinese() : example.getEnglish());
         }
      }

   }

   /**
    * Stores the arguments as given; the context and examples go to the base adapter.
    */
   public ExampleAdapter(Context context, List list, String language, List wordForms, Integer highlightColor) {
      super(context, list, false);
      this.appContext = context;
      this.language = language;
      this.wordForms = wordForms;
      this.highlightColor = highlightColor;
   }
}
