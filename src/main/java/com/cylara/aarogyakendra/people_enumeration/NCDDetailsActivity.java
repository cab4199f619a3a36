package com.cylara.aarogyakendra.people_enumeration;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.data.NcdDetail;
import com.cylara.aarogyakendra.data.FamilyMember;
import com.cylara.aarogyakendra.database.DatabaseHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener, so clicks from every view registered with it arrive at a
 * single onClick that must tell the views apart.
 */
public class NCDDetailsActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener{

    /**
     * Each ailment suffix (Bp, Dib, Ocr, Copd, Bc, Cc, Hd, Kf, Stroke, Nhw) has a reason spinner
     * and a place spinner here. It also has reason and place strings and ailment, going and
     * difficulty radio groups below. Adding an ailment means adding every member of that set.
     */
    private Spinner placeSpinnerBp;
    private Spinner reasonSpinnerBp;
    private Spinner reasonSpinnerDib;
    private Spinner placeSpinnerDib;
    private Spinner reasonSpinnerOcr;
    private Spinner placeSpinnerOcr;
    private Spinner reasonSpinnerCopd;
    private Spinner placeSpinnerCopd;
    private Spinner reasonSpinnerBc;
    private Spinner placeSpinnerBc;
    private Spinner reasonSpinnerCc;
    private Spinner placeSpinnerCc;
    private Spinner reasonSpinnerHd;
    private Spinner placeSpinnerHd;
    private Spinner reasonSpinnerKf;
    private Spinner placeSpinnerKf;
    private Spinner reasonSpinnerStroke;
    private Spinner placeSpinnerStroke;
    private Spinner reasonSpinnerNhw;
    private Spinner placeSpinnerNhw;
    /**
     * These start as null, unlike the value fields further down, which start as empty strings.
     * Check for null before calling String methods on them.
     */
    private String reasonBp, reasonDib, reasonOcr, reasonCopd, reasonBc, reasonCc, reasonHd, reasonKf, reasonStroke, reasonNhw;
    private String placeBp,placeDib,placeOcr,placeCopd,placeBc,placeCc,placeHd,placeKf,placeStroke,placeNhw;

    private TextView labelAy, labelAz;
    private TextView labelAA, labelAB, labelAC, labelAD, labelAE, labelAF, labelAG, labelAH, labelAI,
            labelAJ, labelAK, labelAL, labelAM, labelAN, labelAO, labelAP, labelAQ, labelAR, labelAS,
            labelAT, labelAU, labelAV, labelAW, labelAX, labelAY, labelAZ;
    private TextView labelBa;
    private TextView labelBb;
    //input fields
    private EditText inputBc;
    private EditText inputBd;
    /**
     * Boxed Integers start as null, so unboxing one to an int before it is assigned throws a
     * NullPointerException.
     */
    private Integer countAv, countAw, countAx;
    private EditText inputBe;
    private EditText inputBf;
    private EditText inputBg;
    private EditText inputBh;
    private EditText inputBi;
    private EditText inputBj;
    private EditText inputBk;
    private EditText inputBl;


    private RadioGroup groupBA;
    private RadioGroup groupBB;
    private RadioGroup groupBC;
    private RadioGroup groupBD;
    private RadioGroup groupBE;
    private RadioGroup groupBF;


    private RadioGroup ailmentHd;
    private RadioGroup ailmentKf;
    private RadioGroup ailmentStroke;
    private RadioGroup ailmentNhw;
    private RadioGroup ailmentBp;
    private RadioGroup ailmentDib;
    private RadioGroup ailmentOcr;
    private RadioGroup ailmentCopd;
    private RadioGroup ailmentBc;
    private RadioGroup ailmentCc;

    private RadioGroup groupBw;
    private RadioGroup groupBx;
    private RadioGroup groupBy;
    private RadioGroup groupBz;
    private RadioGroup goingOcr;

    private RadioGroup goingCopd;

    private RadioGroup goingBc;

    private RadioGroup goingCc;

    private RadioGroup difficultyNhw;
    private RadioGroup difficultyStroke;
    private RadioGroup difficultyKf;
    private RadioGroup difficultyHd;
    private RadioGroup difficultyBp;
    private RadioGroup difficultyDib;
    private RadioGroup difficultyOcr;
    private RadioGroup difficultyCopd;
    private RadioGroup difficultyBc;
    private RadioGroup difficultyCc;
    private Button saveButton;
    private DatabaseHelper dbHelper;
    private FamilyMember member;
    private NcdDetail ncdRecord;
    private List<NcdDetail> ncdRecords;
    private RadioButton ailmentYesNhw, ailmentNoNhw,ailmentYesStroke, ailmentNoStroke,ailmentYesKf, ailmentNoKf;

    private RadioGroup goingNhw;
    private RadioGroup goingStroke;
    private RadioGroup goingKf;
    private RadioGroup goingHd;
    private RadioGroup goingBp;
    private RadioGroup goingDib;

    private RadioButton choiceDA, choiceDB, choiceDC, choiceDD, choiceDE, choiceDF,
            choiceDG, choiceDH, choiceDI, choiceDJ, choiceDK, choiceDL,choiceDM, choiceDN, choiceDO,
            choiceDP, choiceDQ, choiceDR, choiceDS, choiceDT, choiceDU, choiceDV, choiceDW, choiceDX,
            choiceDY, choiceDZ;
    private RadioButton ailmentYesHd, ailmentNoHd,ailmentYesBp, ailmentNoBp,ailmentYesDib, ailmentNoDib,
    ailmentYesOcr, ailmentNoOcr, ailmentYesCopd, ailmentNoCopd, ailmentYesBc, ailmentNoBc, ailmentYesCc, ailmentNoCc;

    private RadioButton choiceDo, choiceDp, choiceDq, choiceDr, choiceDs, choiceDt, choiceDu, choiceDv,
    choiceDw, choiceDx, choiceDy, choiceDz;
    private RadioButton choiceEA, choiceEB, choiceEC, choiceED, choiceEE, choiceEF;
    private ImageView imageEG;
    private TableRow rowEI, rowEJ;
    private String diagnosisDateBpText;

    /**
     * These date strings start as null rather than empty, so code reading them must handle null
     * separately from an empty string.
     */
    private String isoDate2, isoDate3, isoDate4, isoDate5, isoDate6, isoDate7, isoDate8, isoDate9, isoDate10, isoDate11, isoDate12, isoDate13;
    private String isoDate14, isoDate15, isoDate16;

    private RadioButton choiceEa, choiceEb, choiceEc, choiceEd, choiceEe, choiceEf, choiceEg, choiceEh, choiceEi, choiceEj, choiceEk, choiceEl,
            choiceEm, choiceEn, choiceEo, choiceEp, choiceEq, choiceEr, choiceEs, choiceEt, choiceEu, choiceEv, choiceEw, choiceEx, choiceEy, choiceEz;


    private String isoDate17;
    private String isoDate18;
    private String isoDate19;
    private String isoDate20;
    private String isoDate21;
    private String isoDate22;
    private String isoDate23;
    private String isoDate24;
    private String isoDate25;
    private String isoDate26;
    private String isoDate27;
    private String isoDate28;
    private String isoDate29;
    private String isoDate30;



    /**
     * Unlike the other fields this one has package access, so classes in the same package can
     * reach it.
     */
    EncryptedPrefs helperK;
    private ArrayList<String> listL;
    private ArrayList<String> listM;
    private ArrayAdapter<String> optionsAdapterN;
    private ArrayAdapter<String> optionsAdapterO;
    private ArrayAdapter<String> optionsAdapterP;
    private ArrayAdapter<String> optionsAdapterQ;
    private ArrayAdapter<String> optionsAdapterR;
    private ArrayAdapter<String> adapter;
    private ArrayAdapter<String> optionsAdapterT;
    private ArrayAdapter<String> optionsAdapterU;
    private ArrayAdapter<String> optionsAdapterV;
    private ArrayAdapter<String> optionsAdapterW;
    private ArrayAdapter<String> optionsAdapterX;
    private ArrayAdapter<String> optionsAdapterY;
    private ArrayAdapter<String> optionsAdapterZ;
    private ArrayAdapter<String> optionsAdapterA;
    private ArrayAdapter<String> optionsAdapterB;
    private ArrayAdapter<String> optionsAdapterC;
    private ArrayAdapter<String> optionsAdapterD;
    private ArrayAdapter<String> optionsAdapterE;
    private ArrayAdapter<String> optionsAdapterF;
    private ArrayAdapter<String> optionsAdapterG;

    /**
     * These start as empty strings rather than null, so String methods such as equals or isEmpty
     * can be called on them before any value is assigned without throwing.
     */
    private String valueBG = "";
    private String valueBH = "";
    private String valueBI = "";
    private String valueBJ = "";
    private String valueBK = "";
    private String valueBL = "";
    private String valueBM = "";
    private String valueBN = "";
    private String valueBO = "";
    private String valueBP = "";
    private String valueBQ = "";
    private String valueBR = "";
    private String valueBS = "";
    private String valueBT = "";
    private String valueBU = "";
    private String valueBV = "";
    private String valueBW = "";
    private String valueBX = "";
    private String valueBY = "";
    private String valueBZ = "";
    private String valueCa = "";

    private String valueCb = "";
    private String valueCc = "";
    private String valueCd = "";
    private String valueCe = "";
    private String valueCf = "";
    private String valueCg = "";
    private String valueCh = "";
    private String valueCi = "";
    private String valueCj = "";
    private String valueCk = "";
    private String valueCl = "";
    private String valueCm = "";
    private String valueCn = "";
    private String valueCo = "";
    private String valueCp = "";
    private String valueCq = "";
    private String valueCr = "";
    private String valueCs = "";
    private String valueCt = "";
    private String valueCP = "";

    /**
     * Starts false for every new instance of the activity.
     */
    private boolean exitPending = false;
}
