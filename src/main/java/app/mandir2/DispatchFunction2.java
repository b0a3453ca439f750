/*
 * Packs the full argument list of one of three composable calls into a two-argument function, so
 * the call can be replayed later with only a Composer and an int. Each constructor fixes mode and
 * stores its arguments in shared generic slots. invoke switches on mode, casts each slot back to
 * the type that constructor stored, runs the stored change mask through
 * ComposeUtils.updateChangedFlags, and forwards everything to TaskBottomSheet.showTaskBottomSheet,
 * CardModel.render or FlowUtils.invokeFlow. All fields are final, so an instance always replays
 * the same call with the same values.
 */
package app.mandir2;

import java.util.List;
import java.util.Set;

import cards.CardModel;
import cards.ContentPadding;
import app.focus.DialogState;
import app.music.util.FlowUtils;
import indicators.IndicatorStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.navigation2.ContainerSize;
import androidx.compose.ui.Modifier;
import painters.IconPainter;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.SheetState;
import tasks.StreakTaskSection;
import tasks.TaskListStyle;
import androidx.compose.ui.text.TextStyle;
import app.ui.KeyboardOptions;
import ui.SurfaceStyle;

/* Holds the arguments of one of three composable calls; the mode picks the call and how the slots are read. */
public final class DispatchFunction2 implements Function2 {
    /**
     * Set only by the constructors: 0 by the task-sheet constructor, 1 by the card constructor and
     * 2 by the flow constructor. Mode 2 is handled by the default branch.
     */
    public final int mode;
    public final String text;
    public final Function1 callback;
    public final Modifier modifier;
    /**
     * firstArg through ninthArg are typed Object because each mode stores different types in them.
     * For example, firstArg is a Function0 in mode 0, a TextStyle in mode 1 and a String in mode
     * 2. The casts in invoke match only the constructor that set mode, so a slot's write and its
     * read must change together.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Both flags are passed straight through in every mode, but their position in the target
     * call's argument list differs by mode.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;
    public final Object eighthArg;
    public final Object ninthArg;
    /**
     * The three ints mean different things per mode. In mode 0 they are a count, the change mask
     * and the defaults mask. In mode 1 they are two plain ints followed by the change mask. In
     * mode 2 they are two change masks and the defaults mask.
     */
    public final int firstNumber;
    public final int secondNumber;
    public final int thirdNumber;

    /**
     * Flow constructor (mode 2): the slots follow the parameter order, and invoke treats
     * firstNumber and secondNumber as change masks.
     */
    public DispatchFunction2(String text, Function1 callback, Modifier modifier, String firstText, String secondText,
            String thirdText, boolean firstFlag, boolean secondFlag, ContainerSize containerSize,
            IconPainter iconPainter, String fourthText, KeyboardOptions keyboardOptions, SheetState sheetState,
            DialogState dialogState, int changed, int changed1, int defaults) {
        this.mode = 2;
        this.text = text;
        this.callback = callback;
        this.modifier = modifier;
        this.firstArg = firstText;
        this.secondArg = secondText;
        this.thirdArg = thirdText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fourthArg = containerSize;
        this.fifthArg = iconPainter;
        this.sixthArg = fourthText;
        this.seventhArg = keyboardOptions;
        this.eighthArg = sheetState;
        this.ninthArg = dialogState;
        this.firstNumber = changed;
        this.secondNumber = changed1;
        this.thirdNumber = defaults;
    }

    /**
     * The int argument is unboxed and discarded, so only the masks stored at construction reach
     * the target call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                {
                    Function0 function0 = (Function0) this.firstArg;
                    StreakTaskSection streakTaskSection = (StreakTaskSection) this.thirdArg;
                    List list = (List) this.fourthArg;
                    List list2 = (List) this.fifthArg;
                    TaskListStyle taskListStyle = (TaskListStyle) this.sixthArg;
                    Set set = (Set) this.seventhArg;
                    Integer num = (Integer) this.eighthArg;
                    Float f = (Float) this.ninthArg;
                    // secondArg is read after ninthArg because the mode 0 constructor stores its
                    // later Function0 parameter there. That value is passed just before the
                    // Modifier.
                    Function0 function02 = (Function0) this.secondArg;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Bit 0 of the stored mask is set before conversion, so a stored 6 is passed
                    // on as updateChangedFlags(7). The defaults mask in thirdNumber is passed
                    // unchanged.
                    int updateChangedFlags = ComposeUtils.updateChangedFlags(this.secondNumber | 1);
                    TaskBottomSheet.showTaskBottomSheet(function0, streakTaskSection, list, list2, this.firstNumber, taskListStyle, set, num, this.firstFlag, this.secondFlag, f, this.text, this.callback, function02, this.modifier, composer, updateChangedFlags, this.thirdNumber);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    TextStyle textStyle = (TextStyle) this.firstArg;
                    Function2 function2 = (Function2) this.secondArg;
                    Function2 function22 = (Function2) this.thirdArg;
                    Function2 function23 = (Function2) this.fourthArg;
                    SheetState sheetState = (SheetState) this.fifthArg;
                    KeyboardOptions keyboardOptions = (KeyboardOptions) this.sixthArg;
                    SurfaceStyle surfaceStyle = (SurfaceStyle) this.seventhArg;
                    IndicatorStyle indicatorStyle = (IndicatorStyle) this.eighthArg;
                    ContentPadding contentPadding = (ContentPadding) this.ninthArg;
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // In mode 1 the change mask is in thirdNumber. firstNumber and secondNumber
                    // are ordinary int arguments of CardModel.render and are not altered.
                    int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.thirdNumber | 1);
                    CardModel.render(this.text, this.callback, this.modifier, this.firstFlag, textStyle, function2, function22, function23, sheetState, keyboardOptions, surfaceStyle, this.secondFlag, this.firstNumber, this.secondNumber, indicatorStyle, contentPadding, composer2, updateChangedFlags2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String str = (String) this.firstArg;
                    String str2 = (String) this.secondArg;
                    String str3 = (String) this.thirdArg;
                    ContainerSize containerSize = (ContainerSize) this.fourthArg;
                    IconPainter iconPainter = (IconPainter) this.fifthArg;
                    String str4 = (String) this.sixthArg;
                    KeyboardOptions keyboardOptions2 = (KeyboardOptions) this.seventhArg;
                    SheetState sheetState2 = (SheetState) this.eighthArg;
                    DialogState dialogState = (DialogState) this.ninthArg;
                    Composer composer3 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Only the first change mask gets bit 0 set. The second is converted as
                    // stored, and thirdNumber is passed raw as the defaults mask.
                    int updateChangedFlags3 = ComposeUtils.updateChangedFlags(this.firstNumber | 1);
                    int updateChangedFlags4 = ComposeUtils.updateChangedFlags(this.secondNumber);
                    FlowUtils.invokeFlow(this.text, this.callback, this.modifier, str, str2, str3, this.firstFlag, this.secondFlag, containerSize, iconPainter, str4, keyboardOptions2, sheetState2, dialogState, composer3, updateChangedFlags3, updateChangedFlags4, this.thirdNumber);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Card constructor (mode 1): the boolean comes fourth here but is still stored in firstFlag,
     * and the last int is kept in thirdNumber as the change mask.
     */
    public DispatchFunction2(String text, Function1 callback, Modifier modifier, boolean firstFlag,
            TextStyle textStyle, Function2 function2, Function2 function22, Function2 function23,
            SheetState sheetState, KeyboardOptions keyboardOptions, SurfaceStyle surfaceStyle, boolean secondFlag,
            int firstNumber, int secondNumber, IndicatorStyle indicatorStyle, ContentPadding contentPadding,
            int changed) {
        this.mode = 1;
        this.text = text;
        this.callback = callback;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.firstArg = textStyle;
        this.secondArg = function2;
        this.thirdArg = function22;
        this.fourthArg = function23;
        this.fifthArg = sheetState;
        this.sixthArg = keyboardOptions;
        this.seventhArg = surfaceStyle;
        this.secondFlag = secondFlag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.eighthArg = indicatorStyle;
        this.ninthArg = contentPadding;
        this.thirdNumber = changed;
    }

    /**
     * Task-sheet constructor (mode 0): count goes to firstNumber and the change mask to
     * secondNumber. The arguments are spread over the slots out of parameter order, so invoke must
     * read them back in the matching order.
     */
    public DispatchFunction2(Function0 function0, StreakTaskSection streakTaskSection, List list, List list2,
            int count, TaskListStyle taskListStyle, Set set, Integer num, boolean firstFlag, boolean secondFlag,
            Float f, String text, Function1 callback, Function0 function02, Modifier modifier, int changed,
            int defaults) {
        this.mode = 0;
        this.firstArg = function0;
        this.thirdArg = streakTaskSection;
        this.fourthArg = list;
        this.fifthArg = list2;
        this.firstNumber = count;
        this.sixthArg = taskListStyle;
        this.seventhArg = set;
        this.eighthArg = num;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.ninthArg = f;
        this.text = text;
        this.callback = callback;
        this.secondArg = function02;
        this.modifier = modifier;
        this.secondNumber = changed;
        this.thirdNumber = defaults;
    }
}
