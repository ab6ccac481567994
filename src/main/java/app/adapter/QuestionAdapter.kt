/*
 * Lists QuesInfo prompts, each showing its question and example answer, and starts
 * UserContentInputActivity for a prompt through openQuestionInput. Holders are made by looking up
 * the three views of question_item and fail with the missing ID. Binding fills the texts, hands
 * taps on the container to ClickHandler with this adapter and the item, and gives the last row a
 * larger bottom margin. openQuestionInput packs the item into a Bundle, keeps that bundle on the
 * adapter and sends it as the intent extras.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ClickHandler
import app.databinding.IntroduceBinding
import views.ViewFinder
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.ui.home.entity.QuesInfo
import com.dratevex.um3.ui.home.view.activity.UserContentInputActivity
import com.dratevex.um3.utils.DensityUtils

/**
 * 其它描述
 * */
class QuestionAdapter(context: Context?, list: List<Any?>?, flag: Boolean) :
    BaseRecyclerAdapter(context, list, flag) {

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is GiftHolder) {
            val item: QuesInfo = list[position] as QuesInfo

            val binding: IntroduceBinding = holder.binding
            binding.tvQues.text=item.question
            binding.tvNotice.text = item.example_answer
            binding.container.setOnClickListener(ClickHandler(12,this,item))
            val params = binding.clQues.layoutParams as ViewGroup.MarginLayoutParams

            // Margins are set on every bind because holders are reused: the last row gets 32 dp so
            // the list ends with space, and every other row gets 12 dp.
            if (position == (getItemCount() - 1)) {
                params.bottomMargin = DensityUtils.dp2px(context, 32f)
            } else {
                params.bottomMargin = DensityUtils.dp2px(context, 12f)
            }
            binding.clQues.layoutParams=params
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val view = LayoutInflater.from(context).inflate(R.layout.question_item, parent, false)
        //依次查找布局中的控件，缺少时抛出带ID的异常
        var missingId = R.id.cl_ques
        run {
            // As in LanguageAdapter, the throw after run is reached only when one of these lookups
            // returns null, and it names the ID in missingId.
            val clQues = ViewFinder.findChildViewById(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.tv_notice
            val tvNotice = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            missingId = R.id.tv_ques
            val tvQues = ViewFinder.findChildViewById(missingId, view) as TextView? ?: return@run
            return GiftHolder(
                IntroduceBinding(
                    view as ConstraintLayout,
                    clQues,
                    tvNotice,
                    tvQues
                )
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        fun openQuestionInput(adapter: QuestionAdapter,item: QuesInfo) {
            val bundle = Bundle()
            // Both values go in through putSerializable, so QuesInfo must implement Serializable
            // for this call to compile.
            bundle.putSerializable("PAGE_TYPE", "qa_questions")
            bundle.putSerializable("QUES_INFO",item)
            adapter.bundle = bundle
            val context = adapter.context
            val intent = Intent(
                context,
                UserContentInputActivity::class.java
            )
            intent.putExtras(bundle)
            // With a null context nothing is started, although the bundle has already been stored
            // on the adapter.
            context?.startActivity(intent)
        }
    }
}
