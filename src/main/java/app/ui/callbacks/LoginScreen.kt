/*
 * Shows the phone and SMS-code login form and drives it from two LiveData results of
 * PhoneLoginViewModel, read as Compose state through observeAsState. Typed text goes into
 * remembered states. The send button calls sendCode, and a true sendCodeResult sets the countdown
 * to 59 and starts CountdownTask. While the countdown is nonzero, the area code, the phone field
 * and the send button are locked. The login button calls login at once when agreed is true, and
 * otherwise opens both the AlertDialog and a PrivacyPopupWindow, whose callbacks share agreed, the
 * fields and showDialog; a loginResult of 1 or 2 then picks the navigation callback.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.auth.PhoneLoginViewModel
import com.dratevex.um3.R
import com.dratevex.um3.ui.home.entity.AreaCodeEntity
import com.dratevex.um3.ui.home.view.activity.ChoiceAreaCodeActivity
import com.dratevex.um3.utils.WebUtils
import com.dratevex.um3.weight.popupwindow.PrivacyPopupWindow
import kotlinx.coroutines.launch

/*
 * The Compose login (DESIGN §5): LoginScreenKt.java written again as Kotlin, with the lambda
 * classes it used inline: StateUpdater (AreaCodeResultCallback), NavigationEffect
 * (StateChangeSuspendLambda), CountdownEffect (FlagWatcherCoroutine), PrivacyPopupEffect,
 * LoginAction (MultiActionLambda 0, 1), SendCodeButtonContent, the hints
 * (HintTextComposable), the button labels (ButtonContent 1-3, TabContentComposable) and the
 * restart lambdas (ArgsComposable, ComposeWrapper, ComposeCollectorLambda 0). The tags carry the
 * view ids of the View login (activity_login), for the start command's steps.
 */

private val Brand = Color(0xFF7340FF)
/**
 * Shared by the phone row and the code field; both clip to a rounded shape before painting it, so
 * the color keeps the rounded corners.
 */
private val FieldBackground = Color(0xFFF7F7F7)

/** LiveData as Compose state, observed while composed (runtime-livedata's observeAsState). */
@Composable
private fun <T> LiveData<T>.observeAsState(initial: T): State<T> {
    // The lifecycle owner comes from the composition, so the observer is active only while that
    // owner is at least started.
    val owner = LocalLifecycleOwner.current
    // remember keeps one state across recompositions; it holds initial until the LiveData
    // delivers, and LiveData hands an already set value to a newly active observer.
    val state = remember { mutableStateOf(initial) }
    // Keyed on the LiveData and the owner: if either changes, the old observer is removed and a
    // new one is registered.
    DisposableEffect(this, owner) {
        val observer = Observer<T> { state.value = it }
        observe(owner, observer)
        // Removing the observer when leaving the composition stops writes into a state that is no
        // longer read.
        onDispose { removeObserver(observer) }
    }
    return state
}

/**
 * Phone login with an SMS code. sendCodeResult (the code was sent) starts the 59 s countdown;
 * loginResult (the user was saved) leads on: 1 to home, 2 (no nickname yet) to the profile guide.
 * The default view model is remembered: built anew on each recomposition (the countdown's every
 * second), it lost the answers of the requests that the one before had sent.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginScreen(
    viewModel: PhoneLoginViewModel = remember { PhoneLoginViewModel() },
    onNavigateToHome: () -> Unit,
    onNavigateToCompleteInfo: () -> Unit,
) {
    // The cast is unchecked; starting from false means the countdown effect does nothing until the
    // view model posts true.
    val sendCodeResult = (viewModel.sendCodeResult as LiveData<Boolean>).observeAsState(false)
    // Starting from the value the view model already holds means that a result of 1 or 2 set
    // before this screen composed navigates on the first composition.
    val loginResult = (viewModel.loginResult as LiveData<Int?>).observeAsState(viewModel.loginResult.value as Int?)
    val phone = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    // Default area code until the picker returns another one.
    val areaCode = remember { mutableStateOf("+86") }
    // Read by the login button and written by the checkbox, the dialog and the popup listener.
    val agreed = remember { mutableStateOf(false) }
    // True shows both the AlertDialog and the PrivacyPopupWindow below; setting it false removes
    // both.
    val showDialog = remember { mutableStateOf(false) }
    // Zero means no countdown: the area code, the phone field and send code are enabled only then.
    val countdown = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    // This scope lives as long as LoginScreen is composed, so work launched in it outlives a
    // restart of the LaunchedEffect that starts it.
    val scope = rememberCoroutineScope()
    // A result code of -1 is Activity.RESULT_OK. A cancelled pick, a missing extra or an extra of
    // another type leaves the area code as it was, since the cast uses as?.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == -1) {
            (result.data?.getSerializableExtra("AREA_SELECTED") as? AreaCodeEntity)?.let { areaCode.value = it.calling_code }
        }
    }

    // Runs again only when the value changes, so posting the same result twice navigates once;
    // null and any value other than 1 or 2 do nothing.
    LaunchedEffect(loginResult.value) {
        when (loginResult.value) {
            1 -> onNavigateToHome()
            2 -> onNavigateToCompleteInfo()
        }
    }
    // Keyed on the value itself: a true that follows another true, with no false between them,
    // does not restart the countdown.
    LaunchedEffect(sendCodeResult.value) {
        if (sendCodeResult.value) {
            // Setting 59 makes countdown nonzero, which disables the area code, the phone field
            // and send code together; the button then shows tv_count_time with 59.
            countdown.intValue = 59
            // Launched in the screen's scope rather than the effect's, so a later change of
            // sendCodeResult does not cancel it; it is cancelled when LoginScreen leaves the
            // composition.
            scope.launch { CountdownTask(countdown).countDown() }
        }
    }
    // Everything in this block exists only while showDialog is true.
    if (showDialog.value) {
        // Keyed on Unit, so one popup window is built per opening. It is dismissed when showDialog
        // turns false and this block leaves the composition.
        DisposableEffect(Unit) {
            // The listener gets the view model and the same states the screen uses, so its changes
            // to agreed, the fields or showDialog show up here.
            val window = PrivacyPopupWindow(context, false, PrivacyAgreeListener2(viewModel, agreed, areaCode, code, phone, showDialog))
            onDispose { window.dismiss() }
        }
        // Agreeing sets agreed and logs in only when phone and code both have at least 4
        // characters, the same test that enables the login button; either button then hides the
        // dialog.
        AgreementDialog(
            onAgree = {
                agreed.value = true
                if (phone.value.length >= 4 && code.value.length >= 4) viewModel.login(areaCode.value, code.value, phone.value)
                showDialog.value = false
            },
            onDismiss = { showDialog.value = false },
        )
    }

    // The system bar insets are added inside the 24 dp side padding, because systemBarsPadding
    // comes after it in the chain.
    Column(
        Modifier.fillMaxSize().background(Color.White).padding(horizontal = 24.dp).systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.tv_login_and_register), Modifier.padding(top = 40.dp, bottom = 60.dp),
            color = Color.Black, fontSize = 24.sp, fontWeight = FontWeight.Medium,
        )
        // Transparent containers and indicators let the gray row or code background show through,
        // with no underline.
        val fieldColors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
        )
        Row(
            Modifier.fillMaxWidth().height(56.dp).clip(RoundedCornerShape(8.dp)).background(FieldBackground),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clickable only while countdown is 0; the launched picker answers through launcher
            // above.
            Row(
                Modifier.testTag("tv_head_num")
                    .clickable(countdown.intValue == 0) { launcher.launch(Intent(context, ChoiceAreaCodeActivity::class.java)) }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(areaCode.value, color = Color.Black, fontSize = 16.sp)
                Image(painterResource(R.drawable.ic_down_arrowhead), "area code")
            }
            // A 1 dp divider between the area code and the phone field.
            Spacer(Modifier.width(1.dp).height(24.dp).background(Color(0xFFE0E0E0)))
            // Disabled during the countdown, so the number a code was sent to cannot change until
            // it ends; no length limit is applied here.
            TextField(
                phone.value, { phone.value = it }, Modifier.fillMaxWidth().testTag("et_phone"),
                enabled = countdown.intValue == 0,
                placeholder = { Text(stringResource(R.string.tv_input_phone_hint)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true, colors = fieldColors,
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
            TextField(
                // The code takes at most 4 characters: longer input keeps the previous value.
                code.value, { if (it.length <= 4) code.value = it },
                Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).background(FieldBackground).testTag("et_code"),
                placeholder = { Text(stringResource(R.string.tv_input_code_hint)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true, colors = fieldColors,
            )
            Spacer(Modifier.width(12.dp))
            // With phone "1381" and countdown 0 the button is enabled; with countdown 12 it is
            // disabled and shows tv_count_time with 12.
            val canSend = phone.value.length >= 4 && countdown.intValue == 0
            // The tap sends the area code and phone as they are at that moment; the border turns
            // gray whenever canSend is false.
            Button(
                { viewModel.sendCode(areaCode.value, phone.value) },
                Modifier.height(56.dp).border(2.dp, if (canSend) Brand else Color(0xFFE6E3ED), RoundedCornerShape(12.dp))
                    .testTag("tv_code"),
                enabled = canSend, shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Brand, disabledContainerColor = Color(0xFFE6E3ED)),
            ) {
                // The text color test is the negation of canSend, so gray text always goes with
                // the disabled button.
                Text(
                    if (countdown.intValue > 0) stringResource(R.string.tv_count_time, countdown.intValue)
                    else stringResource(R.string.tv_send_code),
                    color = if (phone.value.length < 4 || countdown.intValue != 0) Color.Gray else Color.White,
                )
            }
        }
        Spacer(Modifier.height(24.dp))
        // Phone and code of at least 4 characters; the agreement is checked on the tap.
        Button(
            { if (agreed.value) viewModel.login(areaCode.value, code.value, phone.value) else showDialog.value = true },
            Modifier.fillMaxWidth().height(56.dp).testTag("btn_login"),
            enabled = phone.value.length >= 4 && code.value.length >= 4, shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Brand),
        ) {
            Text(stringResource(R.string.tv_login_and_register), color = Color.White, fontSize = 18.sp)
        }
        // Takes the leftover height and pushes the agreement row to the bottom of the screen.
        Spacer(Modifier.weight(1f))
        // The checkbox writes agreed directly, so ticking it lets the login button log in without
        // the dialog.
        AgreementCheckbox(agreed.value, { agreed.value = it }, Modifier.padding(bottom = 32.dp))
    }
}

/** The agreement tick box and its text, whose 《用户协议》 and 《隐私政策》 open their pages. */
@Suppress("DEPRECATION")
@Composable
fun AgreementCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier) {
    // Kept so the tap handler below can open the web pages.
    val context = LocalContext.current
    val text = buildAnnotatedString {
        append("在登录 / 注册前，你需要阅读并同意")
        // Each annotation covers only the bracketed title appended before its pop, so the
        // surrounding text carries no URL.
        pushStringAnnotation("AGREEMENT", "https://portal.example/blogs/terms_of_service_cn")
        withStyle(SpanStyle(color = Brand)) { append("《用户协议》") }
        pop()
        append("和")
        pushStringAnnotation("POLICY", "https://portal.example/blogs/privacy_policy_cn")
        withStyle(SpanStyle(color = Brand)) { append("《隐私政策》") }
        pop()
        append("的全部内容。如您同意，请点击“同意”，继续登录 / 注册.")
    }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked, onCheckedChange, Modifier.testTag("checkBox"),
            colors = CheckboxDefaults.colors(checkedColor = Brand, uncheckedColor = Color.Gray, checkmarkColor = Color.White),
        )
        // offset is the tapped character index. getStringAnnotations with offset as both start and
        // end returns the annotations covering it, so a tap outside both titles opens nothing.
        ClickableText(text, style = MaterialTheme.typography.bodySmall.copy(color = Color.Gray)) { offset ->
            text.getStringAnnotations("AGREEMENT", offset, offset).firstOrNull()?.let { WebUtils.openSystemWeb(context, it.item) }
            text.getStringAnnotations("POLICY", offset, offset).firstOrNull()?.let { WebUtils.openSystemWeb(context, it.item) }
        }
    }
}

/** Asks for the agreement before logging in: agree and continue, or not. */
@Composable
fun AgreementDialog(onAgree: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside or pressing back calls onDismiss, like the refusal button, and leaves agreed
    // unchanged.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onAgree) { Text("同意并继续") } },
        dismissButton = { TextButton(onDismiss) { Text("不同意") } },
        title = { Text("隐私政策和用户协议") },
        text = { Text("请您仔细阅读并同意《用户协议》和《隐私政策》的全部内容...") },
    )
}
