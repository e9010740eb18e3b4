package tech.ralvevan.android.drawable;

public final class R {
  private R() {
  }

  public static final class integer {
    private integer() {
    }

    public static final int gradientType_linear = 2131427340;

    public static final int gradientType_radial = 2131427341;

    public static final int gradientType_sweep = 2131427342;

    public static final int orientation_bl_tr = 2131427393;

    public static final int orientation_bottom_top = 2131427394;

    public static final int orientation_br_tl = 2131427395;

    public static final int orientation_left_right = 2131427396;

    public static final int orientation_right_left = 2131427397;

    public static final int orientation_tl_br = 2131427398;

    public static final int orientation_top_bottom = 2131427399;

    public static final int orientation_tr_bl = 2131427400;

    public static final int shapeMode_line = 2131427401;

    public static final int shapeMode_oval = 2131427402;

    public static final int shapeMode_rectangle = 2131427403;
  }

  public static final class id {
    private id() {
    }

    public static final int dataBinding = 2131362777;

    public static final int onAttachStateChangeListener = 2131364407;

    public static final int onDateChanged = 2131364410;

    public static final int textWatcher = 2131365288;
  }
}
