package app.transaction;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.R.id;

/** View ids. */
public abstract class ViewIds {
    /** View ID. */
    public static int view7f0a00e0 = 2131362016;
    /** View ID. */
    public static int view7f0a0140 = 2131362112;
    /** View ID. */
    public static int view7f0a018a = 2131362186;
    /** View ID. */
    public static int view7f0a02ab = 2131362475;
    /** View ID. */
    public static int view7f0a00e1 = 2131362017;
    /** View ID. */
    public static int view7f0a0141 = 2131362113;
    /** View ID. */
    public static int view7f0a018b = 2131362187;
    /** View ID. */
    public static int view7f0a02ac = 2131362476;
    /** View ID. */
    public static int view7f0a00e2 = 2131362018;
    /** View ID. */
    public static int view7f0a0145 = 2131362117;
    /** View ID. */
    public static int view7f0a018c = 2131362188;
    /** View ID. */
    public static int view7f0a02ad = 2131362477;
    /** View ID. */
    public static int view7f0a00e7 = 2131362023;
    /** View ID. */
    public static int view7f0a014d = 2131362125;
    /** View ID. */
    public static int view7f0a018d = 2131362189;
    /** View ID. */
    public static int view7f0a02ae = 2131362478;
    /** View ID. */
    public static int view7f0a00ec = 2131362028;
    /** View ID. */
    public static int view7f0a014e = 2131362126;
    /** View ID. */
    public static int view7f0a0194 = 2131362196;
    /** View ID. */
    public static int view7f0a02af = 2131362479;
    /** View ID. */
    public static int view7f0a00f6 = 2131362038;
    /** View ID. */
    public static int view7f0a014f = 2131362127;
    /** View ID. */
    public static int view7f0a01f0 = 2131362288;
    /** View ID. */
    public static int view7f0a02b0 = 2131362480;
    /** View ID. */
    public static int view7f0a00f7 = 2131362039;
    /** View ID. */
    public static int view7f0a0150 = 2131362128;
    /** View ID. */
    public static int view7f0a01f2 = 2131362290;
    /** View ID. */
    public static int view7f0a02b1 = 2131362481;
    /** View ID. */
    public static int view7f0a00f9 = 2131362041;
    /** View ID. */
    public static int view7f0a0151 = 2131362129;
    /** View ID. */
    public static int view7f0a01f3 = 2131362291;
    /** View ID. */
    public static int view7f0a02b2 = 2131362482;
    /** View ID. */
    public static int view7f0a00fb = 2131362043;
    /** View ID. */
    public static int view7f0a0153 = 2131362131;
    /** View ID. */
    public static int view7f0a01f7 = 2131362295;
    /** View ID. */
    public static int view7f0a02b3 = 2131362483;
    /** View ID. */
    public static int view7f0a0101 = 2131362049;
    /** View ID. */
    public static int view7f0a0154 = 2131362132;
    /** View ID. */
    public static int view7f0a01f8 = 2131362296;
    /** View ID. */
    public static int view7f0a02b4 = 2131362484;
    /** View ID. */
    public static int view7f0a0102 = 2131362050;
    /** View ID. */
    public static int view7f0a015a = 2131362138;
    /** View ID. */
    public static int view7f0a01f9 = 2131362297;
    /** View ID. */
    public static int view7f0a02b5 = 2131362485;
    /** View ID. */
    public static int view7f0a0108 = 2131362056;
    /** View ID. */
    public static int view7f0a015b = 2131362139;
    /** View ID. */
    public static int view7f0a01ff = 2131362303;
    /** View ID. */
    public static int view7f0a02b6 = 2131362486;
    /** View ID. */
    public static int view7f0a010b = 2131362059;
    /** View ID. */
    public static int view7f0a015c = 2131362140;
    /** View ID. */
    public static int view7f0a0200 = 2131362304;
    /** View ID. */
    public static int view7f0a02b7 = 2131362487;
    /** View ID. */
    public static int view7f0a010f = 2131362063;
    /** View ID. */
    public static int view7f0a015d = 2131362141;
    /** View ID. */
    public static int view7f0a0201 = 2131362305;
    /** View ID. */
    public static int view7f0a02b8 = 2131362488;
    /** View ID. */
    public static int view7f0a0110 = 2131362064;
    /** View ID. */
    public static int view7f0a015e = 2131362142;
    /** View ID. */
    public static int view7f0a0202 = 2131362306;
    /** View ID. */
    public static int view7f0a02b9 = 2131362489;
    /** View ID. */
    public static int view7f0a0111 = 2131362065;
    /** View ID. */
    public static int view7f0a015f = 2131362143;
    /** View ID. */
    public static int view7f0a0203 = 2131362307;
    /** View ID. */
    public static int view7f0a02ba = 2131362490;
    /** View ID. */
    public static int view7f0a0114 = 2131362068;
    /** View ID. */
    public static int view7f0a0160 = 2131362144;
    /** View ID. */
    public static int view7f0a022f = 2131362351;
    /** View ID. */
    public static int view7f0a02bb = 2131362491;
    /** View ID. */
    public static int view7f0a0115 = 2131362069;
    /** View ID. */
    public static int view7f0a0161 = 2131362145;
    /** View ID. */
    public static int dividerView = 2131362355;
    /** View ID. */
    public static int view7f0a02bc = 2131362492;
    /** View ID. */
    public static int view7f0a0116 = 2131362070;
    /** View ID. */
    public static int view7f0a0162 = 2131362146;
    /** View ID. */
    public static int view7f0a023a = 2131362362;
    /** View ID. */
    public static int view7f0a02bd = 2131362493;
    /** View ID. */
    public static int view7f0a0117 = 2131362071;
    /** View ID. */
    public static int view7f0a0163 = 2131362147;
    /** View ID. */
    public static int view7f0a023c = 2131362364;
    /** View ID. */
    public static int view7f0a02be = 2131362494;
    /** View ID. */
    public static int view7f0a011b = 2131362075;
    /** View ID. */
    public static int view7f0a0164 = 2131362148;
    /** View ID. */
    public static int view7f0a0248 = 2131362376;
    /** View ID. */
    public static int view7f0a02bf = 2131362495;
    /** View ID. */
    public static int view7f0a011c = 2131362076;
    /** View ID. */
    public static int view7f0a0165 = 2131362149;
    /** View ID. */
    public static int view7f0a0249 = 2131362377;
    /** View ID. */
    public static int view7f0a02c0 = 2131362496;
    /** View ID. */
    public static int statusLabelView = 2131362077;
    /** View ID. */
    public static int view7f0a0166 = 2131362150;
    /** View ID. */
    public static int view7f0a024a = 2131362378;
    /** View ID. */
    public static int view7f0a02c1 = 2131362497;
    /** View ID. */
    public static int transactionIdView = 2131362078;
    /** View ID. */
    public static int view7f0a0167 = 2131362151;
    /** View ID. */
    public static int view7f0a024b = 2131362379;
    /** View ID. */
    public static int view7f0a02c2 = 2131362498;
    /** View ID. */
    public static int amountView = 2131362079;
    /** View ID. */
    public static int view7f0a0168 = 2131362152;
    /** View ID. */
    public static int view7f0a024c = 2131362380;
    /** View ID. */
    public static int view7f0a02c3 = 2131362499;
    /** View ID. */
    public static int nameView = 2131362080;
    /** View ID. */
    public static int view7f0a0169 = 2131362153;
    /** View ID. */
    public static int view7f0a0263 = 2131362403;
    /** View ID. */
    public static int view7f0a02c4 = 2131362500;
    /** View ID. */
    public static int view7f0a0005 = 2131361797;
    /** View ID. */
    public static int upiIdView = 2131362081;
    /** View ID. */
    public static int view7f0a016a = 2131362154;
    /** View ID. */
    public static int view7f0a0281 = 2131362433;
    /** View ID. */
    public static int view7f0a02c5 = 2131362501;
    /** View ID. */
    public static int view7f0a0008 = 2131361800;
    /** View ID. */
    public static int footerView = 2131362082;
    /** View ID. */
    public static int view7f0a016b = 2131362155;
    /** View ID. */
    public static int view7f0a0287 = 2131362439;
    /** View ID. */
    public static int view7f0a02c6 = 2131362502;
    /** View ID. */
    public static int view7f0a000e = 2131361806;
    /** View ID. */
    public static int statusView = 2131362083;
    /** View ID. */
    public static int view7f0a016c = 2131362156;
    /** View ID. */
    public static int view7f0a0292 = 2131362450;
    /** View ID. */
    public static int view7f0a02c7 = 2131362503;
    /** View ID. */
    public static int view7f0a0052 = 2131361874;
    /** View ID. */
    public static int view7f0a0128 = 2131362088;
    /** View ID. */
    public static int view7f0a016d = 2131362157;
    /** View ID. */
    public static int view7f0a0293 = 2131362451;
    /** View ID. */
    public static int view7f0a02c8 = 2131362504;
    /** View ID. */
    public static int view7f0a0053 = 2131361875;
    /** View ID. */
    public static int view7f0a0129 = 2131362089;
    /** View ID. */
    public static int view7f0a016e = 2131362158;
    /** View ID. */
    public static int view7f0a0294 = 2131362452;
    /** View ID. */
    public static int view7f0a02c9 = 2131362505;
    /** View ID. */
    public static int view7f0a0061 = 2131361889;
    /** View ID. */
    public static int view7f0a012a = 2131362090;
    /** View ID. */
    public static int view7f0a016f = 2131362159;
    /** View ID. */
    public static int view7f0a0295 = 2131362453;
    /** View ID. */
    public static int view7f0a02ca = 2131362506;
    /** View ID. */
    public static int view7f0a0062 = 2131361890;
    /** View ID. */
    public static int view7f0a012b = 2131362091;
    /** View ID. */
    public static int view7f0a0170 = 2131362160;
    /** View ID. */
    public static int view7f0a0296 = 2131362454;
    /** View ID. */
    public static int view7f0a02cb = 2131362507;
    /** View ID. */
    public static int view7f0a0063 = 2131361891;
    /** View ID. */
    public static int view7f0a012c = 2131362092;
    /** View ID. */
    public static int view7f0a0171 = 2131362161;
    /** View ID. */
    public static int view7f0a0298 = 2131362456;
    /** View ID. */
    public static int view7f0a02cc = 2131362508;
    /** View ID. */
    public static int view7f0a0064 = 2131361892;
    /** View ID. */
    public static int view7f0a012d = 2131362093;
    /** View ID. */
    public static int view7f0a0172 = 2131362162;
    /** View ID. */
    public static int view7f0a0299 = 2131362457;
    /** View ID. */
    public static int view7f0a02cd = 2131362509;
    /** View ID. */
    public static int view7f0a006c = 2131361900;
    /** View ID. */
    public static int view7f0a012e = 2131362094;
    /** View ID. */
    public static int view7f0a0173 = 2131362163;
    /** View ID. */
    public static int view7f0a029a = 2131362458;
    /** View ID. */
    public static int view7f0a02ce = 2131362510;
    /** View ID. */
    public static int view7f0a0076 = 2131361910;
    /** View ID. */
    public static int view7f0a012f = 2131362095;
    /** View ID. */
    public static int view7f0a0174 = 2131362164;
    /** View ID. */
    public static int view7f0a029b = 2131362459;
    /** View ID. */
    public static int view7f0a02cf = 2131362511;
    /** View ID. */
    public static int view7f0a0077 = 2131361911;
    /** View ID. */
    public static int view7f0a0130 = 2131362096;
    /** View ID. */
    public static int view7f0a0175 = 2131362165;
    /** View ID. */
    public static int view7f0a029c = 2131362460;
    /** View ID. */
    public static int view7f0a02d0 = 2131362512;
    /** View ID. */
    public static int view7f0a0078 = 2131361912;
    /** View ID. */
    public static int view7f0a0131 = 2131362097;
    /** View ID. */
    public static int rowView = 2131362166;
    /** View ID. */
    public static int view7f0a029d = 2131362461;
    /** View ID. */
    public static int view7f0a02d1 = 2131362513;
    /** View ID. */
    public static int view7f0a0079 = 2131361913;
    /** View ID. */
    public static int view7f0a0132 = 2131362098;
    /** View ID. */
    public static int view7f0a017d = 2131362173;
    /** View ID. */
    public static int view7f0a029e = 2131362462;
    /** View ID. */
    public static int view7f0a02d2 = 2131362514;
    /** View ID. */
    public static int view7f0a007b = 2131361915;
    /** View ID. */
    public static int view7f0a0133 = 2131362099;
    /** View ID. */
    public static int view7f0a017e = 2131362174;
    /** View ID. */
    public static int view7f0a029f = 2131362463;
    /** View ID. */
    public static int view7f0a02d3 = 2131362515;
    /** View ID. */
    public static int view7f0a007c = 2131361916;
    /** View ID. */
    public static int view7f0a0134 = 2131362100;
    /** View ID. */
    public static int view7f0a017f = 2131362175;
    /** View ID. */
    public static int view7f0a02a0 = 2131362464;
    /** View ID. */
    public static int view7f0a02d4 = 2131362516;
    /** View ID. */
    public static int view7f0a007d = 2131361917;
    /** View ID. */
    public static int view7f0a0135 = 2131362101;
    /** View ID. */
    public static int view7f0a0180 = 2131362176;
    /** View ID. */
    public static int view7f0a02a1 = 2131362465;
    /** View ID. */
    public static int view7f0a02da = 2131362522;
    /** View ID. */
    public static int view7f0a007e = 2131361918;
    /** View ID. */
    public static int view7f0a0136 = 2131362102;
    /** View ID. */
    public static int view7f0a0181 = 2131362177;
    /** View ID. */
    public static int view7f0a02a2 = 2131362466;
    /** View ID. */
    public static int view7f0a02dc = 2131362524;
    /** View ID. */
    public static int view7f0a0082 = 2131361922;
    /** View ID. */
    public static int view7f0a0138 = 2131362104;
    /** View ID. */
    public static int view7f0a0182 = 2131362178;
    /** View ID. */
    public static int view7f0a02a3 = 2131362467;
    /** View ID. */
    public static int view7f0a02dd = 2131362525;
    /** View ID. */
    public static int view7f0a0083 = 2131361923;
    /** View ID. */
    public static int view7f0a0139 = 2131362105;
    /** View ID. */
    public static int view7f0a0183 = 2131362179;
    /** View ID. */
    public static int view7f0a02a4 = 2131362468;
    /** View ID. */
    public static int view7f0a02df = 2131362527;
    /** View ID. */
    public static int view7f0a00b0 = 2131361968;
    /** View ID. */
    public static int view7f0a013a = 2131362106;
    /** View ID. */
    public static int view7f0a0184 = 2131362180;
    /** View ID. */
    public static int view7f0a02a5 = 2131362469;
    /** View ID. */
    public static int view7f0a02e0 = 2131362528;
    /** View ID. */
    public static int view7f0a00b1 = 2131361969;
    /** View ID. */
    public static int view7f0a013b = 2131362107;
    /** View ID. */
    public static int view7f0a0185 = 2131362181;
    /** View ID. */
    public static int view7f0a02a6 = 2131362470;
    /** View ID. */
    public static int view7f0a02e1 = 2131362529;
    /** View ID. */
    public static int view7f0a00b2 = 2131361970;
    /** View ID. */
    public static int view7f0a013c = 2131362108;
    /** View ID. */
    public static int view7f0a0186 = 2131362182;
    /** View ID. */
    public static int view7f0a02a7 = 2131362471;
    /** View ID. */
    public static int view7f0a02e2 = 2131362530;
    /** View ID. */
    public static int view7f0a00b3 = 2131361971;
    /** View ID. */
    public static int view7f0a013d = 2131362109;
    /** View ID. */
    public static int view7f0a0187 = 2131362183;
    /** View ID. */
    public static int view7f0a02a8 = 2131362472;
    /** View ID. */
    public static int view7f0a02e3 = 2131362531;
    /** View ID. */
    public static int view7f0a00d8 = 2131362008;
    /** View ID. */
    public static int view7f0a013e = 2131362110;
    /** View ID. */
    public static int view7f0a0188 = 2131362184;
    /** View ID. */
    public static int view7f0a02a9 = 2131362473;
    /** View ID. */
    public static int view7f0a02e4 = 2131362532;
    /** View ID. */
    public static int view7f0a00d9 = 2131362009;
    /** View ID. */
    public static int view7f0a013f = 2131362111;
    /** View ID. */
    public static int view7f0a0189 = 2131362185;
    /** View ID. */
    public static int view7f0a02aa = 2131362474;
    /** View ID. */
    public static int cardView = 2131362541;
    /** View ID. */
    public static int E1 = id.E1;
    /** View ID. */
    public static int I = id.I;
    /** View ID. */
    public static int I1 = id.I1;
    /** View ID. */
    public static int M1 = id.M1;
    /** View ID. */
    public static int P1 = id.P1;
    /** View ID. */
    public static int Q = id.Q;
    /** View ID. */
    public static int R = id.R;
    /** View ID. */
    public static int S = id.S;
    /** View ID. */
    public static int T = id.T;
    /** View ID. */
    public static int U = id.U;
    /** View ID. */
    public static int U0 = id.U0;
    /** View ID. */
    public static int Z0 = id.Z0;
    /** View ID. */
    public static int accept_button = id.accept_button;
    /** View ID. */
    public static int addBalanceIcon = id.addBalanceIcon;
    /** View ID. */
    public static int amountInput = id.amountInput;
    /** View ID. */
    public static int amountText = id.amountText;
    /** View ID. */
    public static int avatarImage = id.avatarImage;
    /** View ID. */
    public static int balanceHint = id.balanceHint;
    /** View ID. */
    public static int balanceIcon = id.balanceIcon;
    /** View ID. */
    public static int balanceLayout = id.balanceLayout;
    /** View ID. */
    public static int balanceText = id.balanceText;
    /** View ID. */
    public static int balanceTitleText = id.balanceTitleText;
    /** View ID. */
    public static int bottom_layout = id.bottom_layout;
    /** View ID. */
    public static int buy100CenterLeftImage = id.buy100CenterLeftImage;
    /** View ID. */
    public static int buy100CenterRightImage = id.buy100CenterRightImage;
    /** View ID. */
    public static int buy100DiscountText = id.buy100DiscountText;
    /** View ID. */
    public static int buy100Header = id.buy100Header;
    /** View ID. */
    public static int buy100Layout = id.buy100Layout;
    /** View ID. */
    public static int buy100LeftImage = id.buy100LeftImage;
    /** View ID. */
    public static int buy100ListPriceText = id.buy100ListPriceText;
    /** View ID. */
    public static int buy100PriceRow = id.buy100PriceRow;
    /** View ID. */
    public static int buy100PriceText = id.buy100PriceText;
    /** View ID. */
    public static int buy100RightImage = id.buy100RightImage;
    /** View ID. */
    public static int buy100SpinsText = id.buy100SpinsText;
    /** View ID. */
    public static int buy100StrikeLine = id.buy100StrikeLine;
    /** View ID. */
    public static int buy20DiscountText = id.buy20DiscountText;
    /** View ID. */
    public static int buy20Header = id.buy20Header;
    /** View ID. */
    public static int buy20Image = id.buy20Image;
    /** View ID. */
    public static int buy20Layout = id.buy20Layout;
    /** View ID. */
    public static int buy20ListPriceText = id.buy20ListPriceText;
    /** View ID. */
    public static int buy20PriceRow = id.buy20PriceRow;
    /** View ID. */
    public static int buy20PriceText = id.buy20PriceText;
    /** View ID. */
    public static int buy20SpinsText = id.buy20SpinsText;
    /** View ID. */
    public static int buy20StrikeLine = id.buy20StrikeLine;
    /** View ID. */
    public static int buy500DiscountText = id.buy500DiscountText;
    /** View ID. */
    public static int buy500Header = id.buy500Header;
    /** View ID. */
    public static int buy500Image = id.buy500Image;
    /** View ID. */
    public static int buy500Layout = id.buy500Layout;
    /** View ID. */
    public static int buy500ListPriceText = id.buy500ListPriceText;
    /** View ID. */
    public static int buy500PriceRow = id.buy500PriceRow;
    /** View ID. */
    public static int buy500PriceText = id.buy500PriceText;
    /** View ID. */
    public static int buy500SpinsText = id.buy500SpinsText;
    /** View ID. */
    public static int buy500StrikeLine = id.buy500StrikeLine;
    /** View ID. */
    public static int buy50DiscountText = id.buy50DiscountText;
    /** View ID. */
    public static int buy50Header = id.buy50Header;
    /** View ID. */
    public static int buy50Image = id.buy50Image;
    /** View ID. */
    public static int buy50Layout = id.buy50Layout;
    /** View ID. */
    public static int buy50ListPriceText = id.buy50ListPriceText;
    /** View ID. */
    public static int buy50PriceRow = id.buy50PriceRow;
    /** View ID. */
    public static int buy50PriceText = id.buy50PriceText;
    /** View ID. */
    public static int buy50SpinsText = id.buy50SpinsText;
    /** View ID. */
    public static int buy50StrikeLine = id.buy50StrikeLine;
    /** View ID. */
    public static int c = id.c;
    /** View ID. */
    public static int c3 = id.c3;
    /** View ID. */
    public static int captionText = id.captionText;
    /** View ID. */
    public static int carousel = id.carousel;
    /** View ID. */
    public static int closeButton = id.closeButton;
    /** View ID. */
    public static int contactCard = id.contactCard;
    /** View ID. */
    public static int contactHeading = id.contactHeading;
    /** View ID. */
    public static int contactIcon = id.contactIcon;
    /** View ID. */
    public static int contactLayout = id.contactLayout;
    /** View ID. */
    public static int contactLink = id.contactLink;
    /** View ID. */
    public static int contactNote = id.contactNote;
    /** View ID. */
    public static int contactSubheading = id.contactSubheading;
    /** View ID. */
    public static int container = id.container;
    /** View ID. */
    public static int divider = id.divider;
    /** View ID. */
    public static int earningLayout = id.earningLayout;
    /** View ID. */
    public static int emailInput = id.emailInput;
    /** View ID. */
    public static int f = id.f;
    /** View ID. */
    public static int first_detail = id.first_detail;
    /** View ID. */
    public static int first_heading = id.first_heading;
    /** View ID. */
    public static int fragmentContainer = id.fragmentContainer;
    /** View ID. */
    public static int g3 = id.g3;
    /** View ID. */
    public static int gpayImage = id.gpayImage;
    /** View ID. */
    public static int gpayOption = id.gpayOption;
    /** View ID. */
    public static int gpayTitle = id.gpayTitle;
    /** View ID. */
    public static int h3 = id.h3;
    /** View ID. */
    public static int headerLayout = id.headerLayout;
    /** View ID. */
    public static int headingToolbar = id.headingToolbar;
    /** View ID. */
    public static int i = id.i;
    /** View ID. */
    public static int i3 = id.i3;
    /** View ID. */
    public static int itemLayout = id.itemLayout;
    /** View ID. */
    public static int l3 = id.l3;
    /** View ID. */
    public static int loginBadge = id.loginBadge;
    /** View ID. */
    public static int loginButton = id.loginButton;
    /** View ID. */
    public static int loginContainer = id.loginContainer;
    /** View ID. */
    public static int loginIcon = id.loginIcon;
    /** View ID. */
    public static int loginPanel = id.loginPanel;
    /** View ID. */
    public static int loginText = id.loginText;
    /** View ID. */
    public static int lossButtonRow = id.lossButtonRow;
    /** View ID. */
    public static int lossCoinIcon = id.lossCoinIcon;
    /** View ID. */
    public static int lossDialogRoot = id.lossDialogRoot;
    /** View ID. */
    public static int lossImage = id.lossImage;
    /** View ID. */
    public static int lossMessage = id.lossMessage;
    /** View ID. */
    public static int lossTitle = id.lossTitle;
    /** View ID. */
    public static int marqueeText = id.marqueeText;
    /** View ID. */
    public static int messageInput = id.messageInput;
    /** View ID. */
    public static int nameInput = id.nameInput;
    /** View ID. */
    public static int nameLayout = id.nameLayout;
    /** View ID. */
    public static int nameText = id.nameText;
    /** View ID. */
    public static int okButton = id.okButton;
    /** View ID. */
    public static int option100Content = id.option100Content;
    /** View ID. */
    public static int option100Icon = id.option100Icon;
    /** View ID. */
    public static int option100Label = id.option100Label;
    /** View ID. */
    public static int option100Layout = id.option100Layout;
    /** View ID. */
    public static int option100Row = id.option100Row;
    /** View ID. */
    public static int option20Content = id.option20Content;
    /** View ID. */
    public static int option20Icon = id.option20Icon;
    /** View ID. */
    public static int option20Label = id.option20Label;
    /** View ID. */
    public static int option20Layout = id.option20Layout;
    /** View ID. */
    public static int option20Row = id.option20Row;
    /** View ID. */
    public static int option500Content = id.option500Content;
    /** View ID. */
    public static int option500Icon = id.option500Icon;
    /** View ID. */
    public static int option500Label = id.option500Label;
    /** View ID. */
    public static int option500Layout = id.option500Layout;
    /** View ID. */
    public static int option500Row = id.option500Row;
    /** View ID. */
    public static int option50Content = id.option50Content;
    /** View ID. */
    public static int option50Icon = id.option50Icon;
    /** View ID. */
    public static int option50Label = id.option50Label;
    /** View ID. */
    public static int option50Layout = id.option50Layout;
    /** View ID. */
    public static int option50Row = id.option50Row;
    /** View ID. */
    public static int optionsLayout = id.optionsLayout;
    /** View ID. */
    public static int paymentOptions = id.paymentOptions;
    /** View ID. */
    public static int paytmImage = id.paytmImage;
    /** View ID. */
    public static int paytmOption = id.paytmOption;
    /** View ID. */
    public static int paytmTitle = id.paytmTitle;
    /** View ID. */
    public static int permission_body = id.permission_body;
    /** View ID. */
    public static int permission_header = id.permission_header;
    /** View ID. */
    public static int permission_title = id.permission_title;
    /** View ID. */
    public static int phonePeImage = id.phonePeImage;
    /** View ID. */
    public static int phonePeOption = id.phonePeOption;
    /** View ID. */
    public static int phonePeTitle = id.phonePeTitle;
    /** View ID. */
    public static int photo = id.photo;
    /** View ID. */
    public static int policy_checkbox = id.policy_checkbox;
    /** View ID. */
    public static int policy_layout = id.policy_layout;
    /** View ID. */
    public static int policy_text = id.policy_text;
    /** View ID. */
    public static int pricingBottomRow = id.pricingBottomRow;
    /** View ID. */
    public static int pricingDialogRoot = id.pricingDialogRoot;
    /** View ID. */
    public static int pricingTitle = id.pricingTitle;
    /** View ID. */
    public static int pricingTopRow = id.pricingTopRow;
    /** View ID. */
    public static int q3 = id.q3;
    /** View ID. */
    public static int second_detail = id.second_detail;
    /** View ID. */
    public static int second_heading = id.second_heading;
    /** View ID. */
    public static int sendButton = id.sendButton;
    /** View ID. */
    public static int sendForm = id.sendForm;
    /** View ID. */
    public static int spacer = id.spacer;
    /** View ID. */
    public static int spinButton = id.spinButton;
    /** View ID. */
    public static int spins100Text = id.spins100Text;
    /** View ID. */
    public static int spins20Text = id.spins20Text;
    /** View ID. */
    public static int spins500Text = id.spins500Text;
    /** View ID. */
    public static int spins50Text = id.spins50Text;
    /** View ID. */
    public static int spinsLeft100Box = id.spinsLeft100Box;
    /** View ID. */
    public static int spinsLeft100Icon = id.spinsLeft100Icon;
    /** View ID. */
    public static int spinsLeft100Text = id.spinsLeft100Text;
    /** View ID. */
    public static int spinsLeft20Box = id.spinsLeft20Box;
    /** View ID. */
    public static int spinsLeft20Icon = id.spinsLeft20Icon;
    /** View ID. */
    public static int spinsLeft20Text = id.spinsLeft20Text;
    /** View ID. */
    public static int spinsLeft500Box = id.spinsLeft500Box;
    /** View ID. */
    public static int spinsLeft500Icon = id.spinsLeft500Icon;
    /** View ID. */
    public static int spinsLeft500Text = id.spinsLeft500Text;
    /** View ID. */
    public static int spinsLeft50Box = id.spinsLeft50Box;
    /** View ID. */
    public static int spinsLeft50Icon = id.spinsLeft50Icon;
    /** View ID. */
    public static int spinsLeft50Text = id.spinsLeft50Text;
    /** View ID. */
    public static int spinsLeftButton = id.spinsLeftButton;
    /** View ID. */
    public static int spinsLeftHeader = id.spinsLeftHeader;
    /** View ID. */
    public static int spinsLeftIcon = id.spinsLeftIcon;
    /** View ID. */
    public static int spinsLeftRow1 = id.spinsLeftRow1;
    /** View ID. */
    public static int spinsLeftRow2 = id.spinsLeftRow2;
    /** View ID. */
    public static int spinsLeftTitle = id.spinsLeftTitle;
    /** View ID. */
    public static int spinsLeftTitleRow = id.spinsLeftTitleRow;
    /** View ID. */
    public static int splash_banner = id.splash_banner;
    /** View ID. */
    public static int splash_body = id.splash_body;
    /** View ID. */
    public static int splash_button = id.splash_button;
    /** View ID. */
    public static int splash_footer = id.splash_footer;
    /** View ID. */
    public static int splash_header = id.splash_header;
    /** View ID. */
    public static int splash_logo = id.splash_logo;
    /** View ID. */
    public static int splash_root = id.splash_root;
    /** View ID. */
    public static int splash_tagline = id.splash_tagline;
    /** View ID. */
    public static int splash_title = id.splash_title;
    /** View ID. */
    public static int submitButton = id.submitButton;
    /** View ID. */
    public static int tabBar = id.tabBar;
    /** View ID. */
    public static int tabHome = id.tabHome;
    /** View ID. */
    public static int tabHomeIcon = id.tabHomeIcon;
    /** View ID. */
    public static int tabHomeTitle = id.tabHomeTitle;
    /** View ID. */
    public static int tabProfile = id.tabProfile;
    /** View ID. */
    public static int tabProfileIcon = id.tabProfileIcon;
    /** View ID. */
    public static int tabProfileTitle = id.tabProfileTitle;
    /** View ID. */
    public static int tabShop = id.tabShop;
    /** View ID. */
    public static int tabShopIcon = id.tabShopIcon;
    /** View ID. */
    public static int tabShopTitle = id.tabShopTitle;
    /** View ID. */
    public static int third_detail = id.third_detail;
    /** View ID. */
    public static int toolbar = id.toolbar;
    /** View ID. */
    public static int topBarLayout = id.topBarLayout;
    /** View ID. */
    public static int topUpLayout = id.topUpLayout;
    /** View ID. */
    public static int transactionList = id.transactionList;
    /** View ID. */
    public static int u = id.u;
    /** View ID. */
    public static int u0 = id.u0;
    /** View ID. */
    public static int upiInput = id.upiInput;
    /** View ID. */
    public static int v = id.v;
    /** View ID. */
    public static int verifiedText = id.verifiedText;
    /** View ID. */
    public static int verifyIcon = id.verifyIcon;
    /** View ID. */
    public static int verifyLayout = id.verifyLayout;
    /** View ID. */
    public static int w = id.w;
    /** View ID. */
    public static int welcomeText = id.welcomeText;
    /** View ID. */
    public static int wheelCenterImage = id.wheelCenterImage;
    /** View ID. */
    public static int wheelContainer = id.wheelContainer;
    /** View ID. */
    public static int wheelImage = id.wheelImage;
    /** View ID. */
    public static int winButtonRow = id.winButtonRow;
    /** View ID. */
    public static int winCoinIcon = id.winCoinIcon;
    /** View ID. */
    public static int winDialogRoot = id.winDialogRoot;
    /** View ID. */
    public static int winImage = id.winImage;
    /** View ID. */
    public static int winMessage = id.winMessage;
    /** View ID. */
    public static int winText = id.winText;
    /** View ID. */
    public static int winTitle = id.winTitle;
    /** View ID. */
    public static int x = id.x;
    /** View ID. */
    public static int x1 = id.x1;
}
