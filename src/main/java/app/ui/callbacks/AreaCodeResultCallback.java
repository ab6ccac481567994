/*
 * Writes one callback argument into the shared Compose state, with the int type chosen at
 * construction deciding how the argument is read and whether it is accepted. Type 0 unpacks an
 * activity result that carries an area selection, types 1 and 2 store a Boolean or a String as
 * given, and any other type stores a String only when it is short enough. Every branch returns the
 * same qh.q_2.a value.
 */
package app.ui.callbacks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.dratevex.um3.ui.home.entity.AreaCodeEntity;

import java.io.Serializable;

/**
 * 更新单个Compose状态的回调
 * 
 * type：0=区号选择结果，1=Boolean值，2=String值，其他=最多4个字符的String值
 */
public final class AreaCodeResultCallback implements ei.c_2 {
    public final int type;
    public final androidx.compose.runtime.f1_2 state;
    
    public AreaCodeResultCallback(androidx.compose.runtime.f1_2 state, int type) {
        this.type = type;
        this.state = state;
    }
    @Override
    public final Object invoke(Object arg) {
        switch (type) {
            case 0: {
                // 处理区号选择结果
                ActivityResult result = (ActivityResult) arg;
                fi.l_2.e(result, "result");
                // The state changes only when result.a is -1 and the AREA_SELECTED extra is an
                // AreaCodeEntity; a null intent, an absent extra or an extra of another type
                // leaves the state as it was.
                if (result.a == -1) {
                    Intent data = result.b;
                    Serializable intentData = data != null ? data.getSerializableExtra("AREA_SELECTED") : null;
                    
                    AreaCodeEntity selectedArea = null;
                    if (intentData instanceof AreaCodeEntity) {
                        selectedArea = (AreaCodeEntity) intentData;
                    }
                    if (selectedArea != null) {
                        String callingCode = selectedArea.getCalling_code();
                        state.setValue(callingCode);
                    }
                }
                return qh.q_2.a;
            }
            
            case 1: {
                Boolean isAgreed = (Boolean) arg;
                state.setValue(isAgreed);
                return qh.q_2.a;
            }
            
            case 2: {
                String newPhone = (String) arg;
                fi.l_2.e(newPhone, "it");
                state.setValue(newPhone);
                return qh.q_2.a;
            }
            
            default: {
                String input = (String) arg;
                fi.l_2.e(input, "it");
                // 最多只接受4个字符
                if (input.length() <= 4) {
                    state.setValue(input);
                }
                return qh.q_2.a;
            }
        }
    }
}
