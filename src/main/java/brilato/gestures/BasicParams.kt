/*
 * Lists the animation parameters a gesture frame can set, each with the range its value is clamped
 * to.
 */
package brilato.gestures

/**
 * FrameBuilder multiplies a value by the gesture strength and then clamps it to [min, max]; with
 * strength 2.0, SMILE_OPEN to 0.7 becomes 1.4 and is stored as 1.0.
 */
enum class BasicParams(val min: Double, val max: Double) {
    EXPR_ANGER(0.0,1.0),
    EXPR_DISGUST(0.0,1.0),
    EXPR_FEAR(0.0,1.0),
    EXPR_SAD(0.0,1.0),
    SMILE_CLOSED(0.0,1.0),
    SMILE_OPEN(0.0,1.0),
    SURPRISE(0.0,1.0),
    BLINK_LEFT(0.0,1.0),
    BLINK_RIGHT(0.0,1.0),
    BROW_DOWN_LEFT(0.0,1.0),
    BROW_DOWN_RIGHT(0.0,1.0),
    BROW_IN_LEFT(0.0,1.0),
    BROW_IN_RIGHT(0.0,1.0),
    BROW_UP_LEFT(0.0,1.0),
    BROW_UP_RIGHT(0.0,1.0),
    EARS_OUT(0.0,1.0),
    EPICANTHIC_FOLD(0.0,1.0),
    EYE_SQUINT_LEFT(0.0,1.0),
    EYE_SQUINT_RIGHT(0.0,1.0),
    LOOK_DOWN(0.0,1.0),
    LOOK_LEFT(0.0,1.0),
    LOOK_RIGHT(0.0,1.0),
    LOOK_UP(0.0,1.0),
    PHONE_AAH(0.0,1.0),
    PHONE_B_M_P(0.0,1.0),
    PHONE_BIGAAH(0.0,1.0),
    PHONE_CH_J_SH(0.0,1.0),
    PHONE_D_S_T(0.0,1.0),
    PHONE_EE(0.0,1.0),
    PHONE_EH(0.0,1.0),
    PHONE_F_V(0.0,1.0),
    PHONE_I(0.0,1.0),
    PHONE_K(0.0,1.0),
    PHONE_N(0.0,1.0),
    PHONE_OH(0.0,1.0),
    PHONE_OOH_Q(0.0,1.0),
    PHONE_R(0.0,1.0),
    PHONE_TH(0.0,1.0),
    PHONE_W(0.0,1.0),
    LOOK_DOWN_LEFT(0.0, 1.0),
    LOOK_DOWN_RIGHT(0.0, 1.0),
    LOOK_LEFT_LEFT(0.0, 1.0),
    LOOK_LEFT_RIGHT(0.0, 1.0),
    LOOK_RIGHT_LEFT(0.0, 1.0),
    LOOK_RIGHT_RIGHT(0.0, 1.0),
    LOOK_UP_LEFT(0.0, 1.0),
    LOOK_UP_RIGHT(0.0, 1.0),

    /**
     * Neck and gaze entries are signed, so clamping keeps both directions: NECK_PAN to 30 at
     * strength 2.0 gives 60, which is stored as 50.
     */
    NECK_TILT(-50.0, 50.0),
    NECK_PAN(-50.0, 50.0),
    NECK_ROLL(-50.0, 50.0),

    GAZE_PAN(-50.0, 50.0),
    GAZE_TILT(-50.0, 50.0)
}
