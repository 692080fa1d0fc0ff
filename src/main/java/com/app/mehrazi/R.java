package com.app.mehrazi;

public final class R {
  private R() {}

  public static final class anim {
    public static final int cycle_5 = 0x7f010018;

    public static final int dialog_enter_anim = 0x7f01001d;

    public static final int dialog_exit_anim = 0x7f01001e;

    public static final int shake_anim = 0x7f01002d;

    private anim() {}
  }

  public static final class array {
    public static final int font_names = 0x7f030000;

    private array() {}
  }

  public static final class attr {
    public static final int cpv_color = 0x7f04014c;

    public static final int div_color = 0x7f04016c;

    public static final int div_left_icon = 0x7f04016d;

    public static final int div_right_icon = 0x7f04016e;

    public static final int div_title = 0x7f04016f;

    public static final int icon = 0x7f040218;

    public static final int title = 0x7f04047e;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f060021;

    public static final int blue = 0x7f060022;

    public static final int blue_highlight = 0x7f060023;

    public static final int card_note = 0x7f06002c;

    public static final int color_back = 0x7f060031;

    public static final int color_btn_black_enable = 0x7f060032;

    public static final int color_btn_login = 0x7f060033;

    public static final int color_btn_login2 = 0x7f060034;

    public static final int color_epub_back_1 = 0x7f060035;

    public static final int color_epub_back_2 = 0x7f060036;

    public static final int color_epub_back_3 = 0x7f060037;

    public static final int color_epub_back_4 = 0x7f060038;

    public static final int color_font_item = 0x7f060039;

    public static final int color_main = 0x7f06003a;

    public static final int color_progress = 0x7f06003b;

    public static final int color_ripple_black = 0x7f06003c;

    public static final int color_ripple_white = 0x7f06003d;

    public static final int color_status_0 = 0x7f06003e;

    public static final int color_status_1 = 0x7f06003f;

    public static final int color_status_2 = 0x7f060040;

    public static final int color_toolbar_reader = 0x7f060041;

    public static final int delete_highlight = 0x7f06004d;

    public static final int gray100 = 0x7f06007c;

    public static final int gray200 = 0x7f06007d;

    public static final int gray300 = 0x7f06007e;

    public static final int gray400 = 0x7f06007f;

    public static final int gray50 = 0x7f060080;

    public static final int gray500 = 0x7f060081;

    public static final int gray600 = 0x7f060082;

    public static final int gray700 = 0x7f060083;

    public static final int gray800 = 0x7f060084;

    public static final int gray900 = 0x7f060085;

    public static final int green = 0x7f060086;

    public static final int orange = 0x7f060293;

    public static final int orange_highlight = 0x7f060294;

    public static final int profile_image_tint = 0x7f0602a1;

    public static final int red = 0x7f0602a2;

    public static final int red_highlight = 0x7f0602a3;

    public static final int white = 0x7f0602b2;

    public static final int yellow = 0x7f0602b3;

    private color() {}
  }

  public static final class drawable {
    public static final int back_comment_item = 0x7f08007d;

    public static final int back_comment_item_horizontal = 0x7f08007e;

    public static final int back_dialog = 0x7f08007f;

    public static final int back_font_item = 0x7f080080;

    public static final int back_login_bottom = 0x7f080081;

    public static final int back_login_top = 0x7f080082;

    public static final int back_purchased = 0x7f080083;

    public static final int back_search_home = 0x7f080084;

    public static final int back_sheet = 0x7f080085;

    public static final int back_status_0 = 0x7f080086;

    public static final int back_status_1 = 0x7f080087;

    public static final int back_status_2 = 0x7f080088;

    public static final int badge_file_type = 0x7f080089;

    public static final int btn_comment = 0x7f08008e;

    public static final int btn_div = 0x7f08008f;

    public static final int btn_full_screen_image_back = 0x7f080090;

    public static final int btn_login = 0x7f080091;

    public static final int btn_login2 = 0x7f080092;

    public static final int btn_main = 0x7f080093;

    public static final int btn_main_0 = 0x7f080094;

    public static final int btn_red = 0x7f080099;

    public static final int btn_white_0 = 0x7f08009a;

    public static final int edt_gray = 0x7f0800b3;

    public static final int edt_login = 0x7f0800b4;

    public static final int edt_panel = 0x7f0800b5;

    public static final int ic_about = 0x7f0800b9;

    public static final int ic_arrow_bottom = 0x7f0800bd;

    public static final int ic_arrow_left = 0x7f0800be;

    public static final int ic_arrow_top = 0x7f0800bf;

    public static final int ic_back = 0x7f0800c0;

    public static final int ic_check = 0x7f0800c1;

    public static final int ic_clear = 0x7f0800c2;

    public static final int ic_delete = 0x7f0800c5;

    public static final int ic_delete_small = 0x7f0800c6;

    public static final int ic_edit = 0x7f0800c7;

    public static final int ic_empty = 0x7f0800c8;

    public static final int ic_favorite = 0x7f0800c9;

    public static final int ic_favorite_fill = 0x7f0800ca;

    public static final int ic_hamburger = 0x7f0800cb;

    public static final int ic_home = 0x7f0800cc;

    public static final int ic_instagram = 0x7f0800cd;

    public static final int ic_launcher_background = 0x7f0800cf;

    public static final int ic_launcher_foreground = 0x7f0800d0;

    public static final int ic_logout = 0x7f0800d1;

    public static final int ic_mobile = 0x7f0800d5;

    public static final int ic_more = 0x7f0800d6;

    public static final int ic_name = 0x7f0800db;

    public static final int ic_off_code = 0x7f0800dc;

    public static final int ic_panel = 0x7f0800dd;

    public static final int ic_password = 0x7f0800de;

    public static final int ic_password_hide = 0x7f0800df;

    public static final int ic_password_show = 0x7f0800e0;

    public static final int ic_profile = 0x7f0800e2;

    public static final int ic_search = 0x7f0800e3;

    public static final int ic_setting = 0x7f0800e5;

    public static final int ic_share = 0x7f0800e6;

    public static final int ic_studying = 0x7f0800e7;

    public static final int icon_reload = 0x7f0800e8;

    public static final int image_login_bottom = 0x7f0800e9;

    public static final int image_logo = 0x7f0800ea;

    public static final int indicator_selected = 0x7f0800eb;

    public static final int indicator_unselected = 0x7f0800ec;

    public static final int ripple_black = 0x7f080134;

    public static final int ripple_black_12 = 0x7f080135;

    public static final int ripple_black_16 = 0x7f080136;

    public static final int ripple_black_circle = 0x7f080137;

    public static final int ripple_comment_item = 0x7f080138;

    public static final int ripple_white = 0x7f080139;

    public static final int ripple_white_12 = 0x7f08013a;

    public static final int ripple_white_circle = 0x7f08013b;

    public static final int shape_epub_back_1 = 0x7f08013c;

    public static final int shape_epub_back_2 = 0x7f08013d;

    public static final int shape_epub_back_3 = 0x7f08013e;

    public static final int shape_epub_back_4 = 0x7f08013f;

    public static final int shape_epub_select_blue = 0x7f080140;

    public static final int shape_epub_select_orange = 0x7f080141;

    public static final int shape_epub_select_red = 0x7f080142;

    public static final int shape_profile = 0x7f080143;

    public static final int shape_refresh = 0x7f080144;

    private drawable() {}
  }

  public static final class font {
    public static final int b_roya_bold = 0x7f090000;

    public static final int digit_font = 0x7f090001;

    public static final int far_badr = 0x7f090002;

    public static final int far_casablanca_heavy = 0x7f090003;

    public static final int far_homa = 0x7f090004;

    public static final int far_nazanin = 0x7f090005;

    public static final int far_nazanin_bold = 0x7f090006;

    public static final int far_trafc_bold = 0x7f090007;

    public static final int iransant_fa_num = 0x7f090008;

    public static final int main_font = 0x7f090009;

    public static final int main_font_bold = 0x7f09000a;

    public static final int mj_tunisia = 0x7f09000b;

    public static final int second_font = 0x7f09000c;

    public static final int shabnam = 0x7f09000d;

    public static final int shabnam_bold = 0x7f09000e;

    public static final int urbanist_medium = 0x7f09000f;

    private font() {}
  }

  public static final class id {
    public static final int bivAbout = 0x7f0a006d;

    public static final int bivHome = 0x7f0a006e;

    public static final int bivProfile = 0x7f0a006f;

    public static final int bivSearch = 0x7f0a0070;

    public static final int bivStudying = 0x7f0a0071;

    public static final int btnNegative = 0x7f0a0078;

    public static final int btnOk = 0x7f0a0079;

    public static final int btnPositive = 0x7f0a007a;

    public static final int cardParent = 0x7f0a007f;

    public static final int divFavorites = 0x7f0a00bc;

    public static final int divLogout = 0x7f0a00bd;

    public static final int divMyPanel = 0x7f0a00be;

    public static final int drawer = 0x7f0a00c7;

    public static final int edtCode = 0x7f0a00ce;

    public static final int edtContent = 0x7f0a00cf;

    public static final int edtCount = 0x7f0a00d0;

    public static final int edtDesc = 0x7f0a00d1;

    public static final int edtMobile = 0x7f0a00d2;

    public static final int edtName = 0x7f0a00d3;

    public static final int edtOffCode = 0x7f0a00d4;

    public static final int edtPageNumber = 0x7f0a00d5;

    public static final int edtPassword = 0x7f0a00d6;

    public static final int edtPasswordConfirm = 0x7f0a00d7;

    public static final int edtPercent = 0x7f0a00d8;

    public static final int edtPrice = 0x7f0a00d9;

    public static final int edtSearch = 0x7f0a00da;

    public static final int edtTime = 0x7f0a00db;

    public static final int edtTitle = 0x7f0a00dc;

    public static final int fabInstagram = 0x7f0a00e6;

    public static final int fastScroll = 0x7f0a00e8;

    public static final int fastScrollParent = 0x7f0a00e9;

    public static final int frameCategory = 0x7f0a00f8;

    public static final int frameClick = 0x7f0a00f9;

    public static final int frameFile = 0x7f0a00fa;

    public static final int frameImage = 0x7f0a00fb;

    public static final int frameParent = 0x7f0a00fc;

    public static final int frameToolbar = 0x7f0a00fd;

    public static final int frameToolbarBack = 0x7f0a00fe;

    public static final int frameType = 0x7f0a00ff;

    public static final int imgBack = 0x7f0a011a;

    public static final int imgBottom = 0x7f0a011b;

    public static final int imgCheck1 = 0x7f0a011c;

    public static final int imgCheck2 = 0x7f0a011d;

    public static final int imgCheck3 = 0x7f0a011e;

    public static final int imgCheck4 = 0x7f0a011f;

    public static final int imgClear = 0x7f0a0120;

    public static final int imgColor1 = 0x7f0a0121;

    public static final int imgColor2 = 0x7f0a0122;

    public static final int imgColor3 = 0x7f0a0123;

    public static final int imgColor4 = 0x7f0a0124;

    public static final int imgCover = 0x7f0a0125;

    public static final int imgFavorite = 0x7f0a0126;

    public static final int imgIcon = 0x7f0a0127;

    public static final int imgLeft = 0x7f0a0128;

    public static final int imgLogo = 0x7f0a0129;

    public static final int imgMenu = 0x7f0a012a;

    public static final int imgMore = 0x7f0a012b;

    public static final int imgRight = 0x7f0a012c;

    public static final int imgSearch = 0x7f0a012d;

    public static final int imgSetting = 0x7f0a012e;

    public static final int imgShare = 0x7f0a012f;

    public static final int imgTop = 0x7f0a0130;

    public static final int indicator = 0x7f0a0134;

    public static final int layoutToolbar = 0x7f0a013e;

    public static final int linearComment = 0x7f0a0146;

    public static final int linearContainer = 0x7f0a0147;

    public static final int linearCount = 0x7f0a0148;

    public static final int linearParent = 0x7f0a0149;

    public static final int linearTime = 0x7f0a014a;

    public static final int linearToolbar = 0x7f0a014b;

    public static final int linearTrackingCode = 0x7f0a014c;

    public static final int menuBlue = 0x7f0a0169;

    public static final int menuDelete = 0x7f0a016a;

    public static final int menuOrange = 0x7f0a016b;

    public static final int menuRed = 0x7f0a016c;

    public static final int nested = 0x7f0a0198;

    public static final int nestedContent = 0x7f0a0199;

    public static final int progressBar = 0x7f0a01bc;

    public static final int progressConfirm = 0x7f0a01bd;

    public static final int progressSubmit = 0x7f0a01be;

    public static final int recyclerComments = 0x7f0a01c4;

    public static final int recyclerFiles = 0x7f0a01c5;

    public static final int recyclerFonts = 0x7f0a01c6;

    public static final int recyclerMenu = 0x7f0a01c7;

    public static final int recyclerView = 0x7f0a01c8;

    public static final int seekBrightness = 0x7f0a01f2;

    public static final int seekLineHeight = 0x7f0a01f3;

    public static final int seekTextSize = 0x7f0a01f4;

    public static final int spinnerCategory = 0x7f0a0209;

    public static final int spinnerType = 0x7f0a020a;

    public static final int swipeRefresh = 0x7f0a0221;

    public static final int txtAllComments = 0x7f0a0251;

    public static final int txtAmount = 0x7f0a0252;

    public static final int txtBalance = 0x7f0a0253;

    public static final int txtBuy = 0x7f0a0254;

    public static final int txtCancel = 0x7f0a0255;

    public static final int txtCategory = 0x7f0a0256;

    public static final int txtCommentSubmit = 0x7f0a0257;

    public static final int txtConfirm = 0x7f0a0258;

    public static final int txtContent = 0x7f0a0259;

    public static final int txtContinue = 0x7f0a025a;

    public static final int txtCount = 0x7f0a025b;

    public static final int txtCreatedAt = 0x7f0a025c;

    public static final int txtDate = 0x7f0a025d;

    public static final int txtDelete = 0x7f0a025e;

    public static final int txtDepositRequests = 0x7f0a025f;

    public static final int txtDesc = 0x7f0a0260;

    public static final int txtFile = 0x7f0a0261;

    public static final int txtForgotPassword = 0x7f0a0262;

    public static final int txtImage = 0x7f0a0263;

    public static final int txtLogin = 0x7f0a0264;

    public static final int txtManageProducts = 0x7f0a0265;

    public static final int txtName = 0x7f0a0266;

    public static final int txtPercent = 0x7f0a0267;

    public static final int txtPrice = 0x7f0a0268;

    public static final int txtProductAdd = 0x7f0a0269;

    public static final int txtProfileMobile = 0x7f0a026a;

    public static final int txtProfileName = 0x7f0a026b;

    public static final int txtPurchased = 0x7f0a026c;

    public static final int txtRegister = 0x7f0a026d;

    public static final int txtRetry = 0x7f0a026e;

    public static final int txtStatus = 0x7f0a026f;

    public static final int txtSubmit = 0x7f0a0270;

    public static final int txtSubmitDepositRequests = 0x7f0a0271;

    public static final int txtText = 0x7f0a0272;

    public static final int txtTitle = 0x7f0a0273;

    public static final int txtToolbarTitle = 0x7f0a0274;

    public static final int txtTotalIncome = 0x7f0a0275;

    public static final int txtTrackingCode = 0x7f0a0276;

    public static final int txtType = 0x7f0a0277;

    public static final int uiStatusView = 0x7f0a0278;

    public static final int vcpProgressBar = 0x7f0a027e;

    public static final int viewLine = 0x7f0a0281;

    public static final int viewPager = 0x7f0a0282;

    public static final int vusFrameRefresh = 0x7f0a028b;

    public static final int vusLinearEmpty = 0x7f0a028c;

    public static final int vusProgressBar = 0x7f0a028d;

    public static final int vusTxtText = 0x7f0a028e;

    public static final int vusTxtTitle = 0x7f0a028f;

    private id() {}
  }

  public static final class layout {
    public static final int activity_comments = 0x7f0d001c;

    public static final int activity_deposit_requests = 0x7f0d001d;

    public static final int activity_detail = 0x7f0d001e;

    public static final int activity_epub_reader = 0x7f0d001f;

    public static final int activity_favorites = 0x7f0d0020;

    public static final int activity_forgot_password = 0x7f0d0021;

    public static final int activity_image_full_screen = 0x7f0d0022;

    public static final int activity_login = 0x7f0d0023;

    public static final int activity_main = 0x7f0d0024;

    public static final int activity_my_panel = 0x7f0d0025;

    public static final int activity_my_products = 0x7f0d0026;

    public static final int activity_off_code = 0x7f0d0027;

    public static final int activity_pdf_reader = 0x7f0d0028;

    public static final int activity_product_add = 0x7f0d0029;

    public static final int activity_products = 0x7f0d002a;

    public static final int activity_register = 0x7f0d002b;

    public static final int activity_splash = 0x7f0d002c;

    public static final int activity_text = 0x7f0d002d;

    public static final int dialog_comment = 0x7f0d003e;

    public static final int dialog_download = 0x7f0d003f;

    public static final int dialog_options = 0x7f0d0040;

    public static final int dialog_progress = 0x7f0d0042;

    public static final int dialog_question = 0x7f0d0043;

    public static final int dialog_update = 0x7f0d0044;

    public static final int dialog_upload = 0x7f0d0045;

    public static final int fragment_about = 0x7f0d0046;

    public static final int fragment_epub_reader = 0x7f0d0047;

    public static final int fragment_home = 0x7f0d0048;

    public static final int fragment_profile = 0x7f0d0049;

    public static final int fragment_search = 0x7f0d004a;

    public static final int fragment_slide = 0x7f0d004b;

    public static final int fragment_studying = 0x7f0d004c;

    public static final int item_category = 0x7f0d004d;

    public static final int item_comment = 0x7f0d004e;

    public static final int item_deposit_request = 0x7f0d004f;

    public static final int item_epub_menu = 0x7f0d0050;

    public static final int item_font = 0x7f0d0051;

    public static final int item_option = 0x7f0d0052;

    public static final int item_panel_product = 0x7f0d0053;

    public static final int item_product = 0x7f0d0054;

    public static final int item_product_file = 0x7f0d0055;

    public static final int item_progress = 0x7f0d0056;

    public static final int item_slider = 0x7f0d0057;

    public static final int item_spinner = 0x7f0d0058;

    public static final int item_studying = 0x7f0d0059;

    public static final int layout_toolbar = 0x7f0d005a;

    public static final int sheet_buy = 0x7f0d0097;

    public static final int sheet_epub_search = 0x7f0d0098;

    public static final int sheet_epub_setting = 0x7f0d0099;

    public static final int sheet_otp = 0x7f0d009a;

    public static final int sheet_pay_result = 0x7f0d009b;

    public static final int view_bnv_item = 0x7f0d009e;

    public static final int view_custom_progress = 0x7f0d009f;

    public static final int view_drawer_item = 0x7f0d00a0;

    public static final int view_ui_status = 0x7f0d00a2;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_epub_select = 0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    private mipmap() {}
  }

  public static final class string {
    public static final int about_me = 0x7f13001b;

    public static final int all_comments = 0x7f13001c;

    public static final int already_exist = 0x7f13001d;

    public static final int app_name = 0x7f13001f;

    public static final int app_name_en = 0x7f130020;

    public static final int app_name_short_desc = 0x7f130021;

    public static final int background_color = 0x7f130023;

    public static final int balannce_not_enough_for_deposit = 0x7f130024;

    public static final int blue = 0x7f130025;

    public static final int brightness = 0x7f13002c;

    public static final int buy = 0x7f13002d;

    public static final int cancel = 0x7f13002e;

    public static final int category = 0x7f13002f;

    public static final int change_password = 0x7f130030;

    public static final int change_password_success = 0x7f130031;

    public static final int choose = 0x7f130035;

    public static final int choose_file = 0x7f130036;

    public static final int choose_image = 0x7f130037;

    public static final int comment_submit = 0x7f130039;

    public static final int comment_submit_success = 0x7f13003a;

    public static final int comments = 0x7f13003b;

    public static final int comments_empty = 0x7f13003c;

    public static final int comments_empty_desc = 0x7f13003d;

    public static final int confirm = 0x7f130050;

    public static final int continue_buy = 0x7f130051;

    public static final int count = 0x7f130052;

    public static final int date_time = 0x7f130053;

    public static final int default_web_client_id = 0x7f130054;

    public static final int delete = 0x7f130055;

    public static final int delete_off_code = 0x7f130056;

    public static final int delete_off_code_question = 0x7f130057;

    public static final int delete_successfully = 0x7f130058;

    public static final int deposit_add_success = 0x7f130059;

    public static final int deposit_request_submit = 0x7f13005a;

    public static final int deposit_requests = 0x7f13005b;

    public static final int description = 0x7f13005c;

    public static final int disable = 0x7f13005d;

    public static final int dont_have_account = 0x7f13005e;

    public static final int download_failed = 0x7f13005f;

    public static final int downloading = 0x7f130060;

    public static final int edit = 0x7f130061;

    public static final int empty_deposit_requests = 0x7f130062;

    public static final int empty_deposit_requests_desc = 0x7f130063;

    public static final int empty_panel_products = 0x7f130064;

    public static final int empty_panel_products_desc = 0x7f130065;

    public static final int empty_studying = 0x7f130066;

    public static final int empty_studying_desc = 0x7f130067;

    public static final int enable = 0x7f130068;

    public static final int enter_otp_here = 0x7f130069;

    public static final int enter_valid_mobile = 0x7f13006a;

    public static final int error_connection = 0x7f13006c;

    public static final int error_get_file = 0x7f13006d;

    public static final int error_get_image = 0x7f13006e;

    public static final int favorites = 0x7f130073;

    public static final int favorites_empty = 0x7f130074;

    public static final int favorites_empty_desc = 0x7f130075;

    public static final int file = 0x7f130077;

    public static final int file_upload_failed_convert = 0x7f130078;

    public static final int file_upload_failed_size = 0x7f130079;

    public static final int file_upload_failed_type = 0x7f13007a;

    public static final int first_page = 0x7f13007b;

    public static final int font = 0x7f13007c;

    public static final int forgot_your_password = 0x7f13007d;

    public static final int free = 0x7f13007e;

    public static final int gateway_error = 0x7f13007f;

    public static final int gcm_defaultSenderId = 0x7f130080;

    public static final int getting_file_failed = 0x7f130081;

    public static final int google_api_key = 0x7f130082;

    public static final int google_app_id = 0x7f130083;

    public static final int google_crash_reporting_api_key = 0x7f130084;

    public static final int google_storage_bucket = 0x7f130085;

    public static final int have_account = 0x7f130086;

    public static final int hello_blank_fragment = 0x7f130087;

    public static final int home = 0x7f130089;

    public static final int home_empty = 0x7f13008a;

    public static final int home_empty_desc = 0x7f13008b;

    public static final int image = 0x7f13008d;

    public static final int image_upload_failed_size = 0x7f13008e;

    public static final int image_upload_failed_type = 0x7f13008f;

    public static final int image_upload_note = 0x7f130090;

    public static final int instagram_page = 0x7f130091;

    public static final int install = 0x7f130092;

    public static final int invalid_file_format = 0x7f130093;

    public static final int invalid_login_data = 0x7f130094;

    public static final int invalid_off_code_length = 0x7f130095;

    public static final int invalid_otp = 0x7f130096;

    public static final int invalid_price = 0x7f130097;

    public static final int line_spacing = 0x7f130099;

    public static final int load_epub_failed = 0x7f13009a;

    public static final int load_pdf_failed = 0x7f13009b;

    public static final int loading = 0x7f13009c;

    public static final int login = 0x7f13009d;

    public static final int login_or_register = 0x7f13009e;

    public static final int login_or_register_desc = 0x7f13009f;

    public static final int login_success = 0x7f1300a0;

    public static final int logout = 0x7f1300a1;

    public static final int logout_question = 0x7f1300a2;

    public static final int manage_products = 0x7f1300ae;

    public static final int minimum_product_price = 0x7f1300c5;

    public static final int mobile = 0x7f1300c6;

    public static final int mobile_already_exist = 0x7f1300c7;

    public static final int mobile_not_exist = 0x7f1300c8;

    public static final int my_panel = 0x7f130107;

    public static final int name = 0x7f130108;

    public static final int night_12 = 0x7f130109;

    public static final int no = 0x7f13010a;

    public static final int now = 0x7f13010b;

    public static final int now_balance = 0x7f13010c;

    public static final int null_ = 0x7f13010d;

    public static final int off_code = 0x7f13010e;

    public static final int off_code_count = 0x7f13010f;

    public static final int off_code_manage = 0x7f130110;

    public static final int off_code_not_exist = 0x7f130111;

    public static final int off_code_optional = 0x7f130112;

    public static final int off_code_time = 0x7f130113;

    public static final int off_code_type = 0x7f130114;

    public static final int ok = 0x7f130115;

    public static final int orange = 0x7f130116;

    public static final int otp = 0x7f130117;

    public static final int page_number = 0x7f130118;

    public static final int paid = 0x7f130119;

    public static final int password = 0x7f13011a;

    public static final int password_confirm = 0x7f13011b;

    public static final int password_confirm_invalid = 0x7f13011c;

    public static final int password_length = 0x7f13011d;

    public static final int password_new = 0x7f13011e;

    public static final int pending = 0x7f130125;

    public static final int percent = 0x7f130126;

    public static final int percent_must_between = 0x7f130127;

    public static final int price = 0x7f130128;

    public static final int product_add = 0x7f130129;

    public static final int product_add_success = 0x7f13012a;

    public static final int product_already_purchased = 0x7f13012b;

    public static final int product_delete = 0x7f13012c;

    public static final int product_delete_question = 0x7f13012d;

    public static final int product_delete_success = 0x7f13012e;

    public static final int product_edit = 0x7f13012f;

    public static final int product_edit_success = 0x7f130130;

    public static final int products_empty = 0x7f130131;

    public static final int products_empty_desc = 0x7f130132;

    public static final int profile = 0x7f130133;

    public static final int project_id = 0x7f130134;

    public static final int purchased = 0x7f130135;

    public static final int red = 0x7f130136;

    public static final int register = 0x7f130137;

    public static final int register_success = 0x7f130138;

    public static final int retry = 0x7f130139;

    public static final int search = 0x7f13013a;

    public static final int search_ = 0x7f13013b;

    public static final int search_empty_desc = 0x7f13013c;

    public static final int search_empty_title = 0x7f13013d;

    public static final int search_epub_hint = 0x7f13013e;

    public static final int search_in_app_name = 0x7f13013f;

    public static final int setting = 0x7f130144;

    public static final int share_with = 0x7f130145;

    public static final int study = 0x7f130149;

    public static final int studying_product = 0x7f13014a;

    public static final int submit = 0x7f13014b;

    public static final int success = 0x7f13014c;

    public static final int success_off_code_delete = 0x7f13014d;

    public static final int success_off_code_submit = 0x7f13014e;

    public static final int success_pay_product = 0x7f13014f;

    public static final int text_size = 0x7f130150;

    public static final int title = 0x7f130151;

    public static final int today = 0x7f130152;

    public static final int toman = 0x7f130153;

    public static final int too_many_request = 0x7f130154;

    public static final int total_income = 0x7f130155;

    public static final int tracking_code = 0x7f130156;

    public static final int tracking_code_ = 0x7f130157;

    public static final int un_success = 0x7f130158;

    public static final int un_success_pay_desc = 0x7f130159;

    public static final int update_after = 0x7f13015a;

    public static final int update_app = 0x7f13015b;

    public static final int update_app_desc = 0x7f13015c;

    public static final int uploading = 0x7f13015d;

    public static final int user_comments = 0x7f13015e;

    public static final int user_count_can_use = 0x7f13015f;

    public static final int user_time_can_use = 0x7f130160;

    public static final int verify_account = 0x7f130161;

    public static final int view = 0x7f130162;

    public static final int x_day_ago = 0x7f130163;

    public static final int x_hour_ago = 0x7f130164;

    public static final int x_minute_ago = 0x7f130165;

    public static final int x_month_ago = 0x7f130166;

    public static final int x_year_ago = 0x7f130167;

    public static final int yes = 0x7f130168;

    public static final int you_are_offline = 0x7f130169;

    public static final int your_account_blocked = 0x7f13016a;

    public static final int your_comment = 0x7f13016b;

    private string() {}
  }

  public static final class style {
    public static final int AlertDialogAnimation = 0x7f140002;

    public static final int AppTheme = 0x7f14000a;

    public static final int AuthTheme = 0x7f14000b;

    public static final int BlackStatusBar = 0x7f14011c;

    public static final int BottomSheetDialog = 0x7f14011d;

    public static final int BottomSheetDialog_WithKeyboard = 0x7f14011e;

    public static final int ProgressWhite = 0x7f140144;

    public static final int ReaderTheme = 0x7f140145;

    public static final int bottomSheetStyleWrapper = 0x7f14047d;

    private style() {}
  }

  public static final class styleable {
    public static final int[] BnvItemView = { 0x7f040218, 0x7f04047e };

    public static final int BnvItemView_icon = 0;

    public static final int BnvItemView_title = 1;

    public static final int[] CustomProgressView = { 0x7f04014c };

    public static final int CustomProgressView_cpv_color = 0;

    public static final int[] DrawerItemView = { 0x7f04016c, 0x7f04016d, 0x7f04016e, 0x7f04016f };

    public static final int DrawerItemView_div_color = 0;

    public static final int DrawerItemView_div_left_icon = 1;

    public static final int DrawerItemView_div_right_icon = 2;

    public static final int DrawerItemView_div_title = 3;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int provider_paths = 0x7f160002;

    private xml() {}
  }
}
