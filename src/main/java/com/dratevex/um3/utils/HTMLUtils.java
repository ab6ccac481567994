/*
 * Text helpers for HTML and URLs: two ways to strip markup to plain text, a Jsoup pass that
 * stretches images and tables to full width, and a query-string parser that getParamValueFromUrl
 * builds on. The parser returns null, not an empty map, when there is nothing to parse.
 */
package com.dratevex.um3.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.dratevex.apebase.util.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HTMLUtils {

    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式
    private static final String REGEX_HTML = "<[^>]+>"; // 定义HTML标签的正则表达式
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";// 定义空格回车换行符

    // 读取字符串资源并按HTML解析
    public static Spanned HtmlToSp(int id){
        // Needs Utils.context to be set before the first call; the resource text is parsed with
        // the one-argument Html.fromHtml.
        return Html.fromHtml(Utils.context.getString(id));
    }

    /**
     * Order matters: script and style blocks go first with their bodies, since the tag pass alone
     * would leave their code as text. Example: "<p>Hi <b>you</b></p><script>x()</script>&nbsp;"
     * loses the script, then the tags ("Hi you&nbsp;"), then all whitespace ("Hiyou&nbsp;"), then
     * the entity, giving "Hiyou". Other entities stay.
     */
    public static String delHTMLTag(String content) {
        String regEx = "";
        String htmlStr = content;

        Pattern p;
        Matcher m;
        p = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        m = p.matcher(htmlStr);
        htmlStr = m.replaceAll(""); // 过滤script标签

        p = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        m = p.matcher(htmlStr);
        htmlStr = m.replaceAll(""); // 过滤style标签

        p = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        m = p.matcher(htmlStr);
        htmlStr = m.replaceAll(""); // 过滤html标签

        p = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        m = p.matcher(htmlStr);
        htmlStr = m.replaceAll(""); // 过滤空格回车标签

        regEx = "&nbsp;"; // 定义&nbsp;的正则表达式
        p = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
        m = p.matcher(htmlStr);
        htmlStr = m.replaceAll(""); // 过滤&nbsp;
        return htmlStr.trim(); // 返回文本字符串

    }

    /**
     * Strips tags only, keeping whitespace and entities. A null argument makes the matcher throw,
     * which the catch turns into an empty string.
     */
    public static String deleteHtml(String str){
        String regex = "<[^>]*>";

        try {
            Pattern p_html = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher m_html = p_html.matcher(str);
            str = m_html.replaceAll(""); //过滤html标签

            return str;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getNewContent(String htmltext){
        // Jsoup wraps a fragment in html, head and body, so the result is always a full document;
        // every img and table gets width 100% and height auto, overwriting any existing values.
        Document doc= Jsoup.parse(htmltext);

        Elements elements=doc.getElementsByTag("img");
        for(Element element:elements){

            element.attr("width","100%").attr("height","auto");
        }

        Elements elements2=doc.getElementsByTag("table");
        for(Element element:elements2){

            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }

    public static String getParamValueFromUrl(String str, String key) {
        String returnStr = null;
        Map<String, String> params = getParamsFromUrl(str);
        if (params != null) {
            returnStr = params.get(key);
        }

        return returnStr;
    }

    public static Map<String, String> getParamsFromUrl(String str) {
        Map<String, String> params = null;

        if (!TextUtils.isEmpty(str)) {
            if (str.contains("?")) {
                // Only text after the first '?' is parsed, and pairs without a value are dropped:
                // "p?a=1&b=&c=2=3" gives {a=1, c=2}, since "b=" splits to one part and "c=2=3"
                // keeps its second part. A repeated key keeps its last value.
                str = str.substring(str.indexOf("?") + 1);
                String[] paramArr = str.split("&");
                if (paramArr != null && paramArr.length >= 1) {
                    params = new HashMap<String, String>();

                    for (int i = 0; i < paramArr.length; i ++) {
                        String paramStr = paramArr[i];
                        if (!TextUtils.isEmpty(paramStr)) {
                            String[] subparamArr = paramStr.split("=");
                            if (subparamArr != null && subparamArr.length > 1) {
                                params.put(subparamArr[0], subparamArr[1]);
                            }
                        }
                    }
                }
            }
        }

        return params;
    }
}
