package com.cylara.aarogyakendra.gapanalysis;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylara.aarogyakendra.Utils.EncryptedPrefs;
import com.cylara.aarogyakendra.database.DatabaseHelper;

/**
 * Activity holding the drugs and supplies form: its views, the answer for each question group and
 * the identifiers for the survey. All state lives in package-private instance fields, so a
 * recreated activity instance starts again from the initial values below.
 */
public class DrugsAndSupplies extends AppCompatActivity {
    
    /**
     * Despite its name, this field holds the local DatabaseHelper, not a network client.
     */
    DatabaseHelper apiClient;
    EncryptedPrefs commonUtils;
    /**
     * There are 127 option buttons but only 60 radio groups, so the options do not split evenly
     * across groups. A group's options cannot be worked out from the group number by arithmetic.
     */
    RadioButton dsOption1, dsOption2, dsOption3, dsOption4, dsOption5, dsOption6, dsOption7, dsOption8, dsOption9, dsOption10,
            dsOption11, dsOption12, dsOption13, dsOption14, dsOption15, dsOption16, dsOption17, dsOption18, dsOption19, dsOption20,
            dsOption21, dsOption22, dsOption23, dsOption24, dsOption25, dsOption26, dsOption27, dsOption28, dsOption29, dsOption30,
            dsOption31, dsOption32, dsOption33, dsOption34, dsOption35, dsOption36, dsOption37, dsOption38, dsOption39, dsOption40,
            dsOption41, dsOption42, dsOption43, dsOption44, dsOption45, dsOption46, dsOption47, dsOption48, dsOption49, dsOption50,
            dsOption51, dsOption52, dsOption53, dsOption54, dsOption55, dsOption56, dsOption57, dsOption58, dsOption59, dsOption60,
            dsOption61, dsOption62, dsOption63, dsOption64, dsOption65, dsOption66, dsOption67, dsOption68, dsOption69, dsOption70,
            dsOption71, dsOption72, dsOption73, dsOption74, dsOption75, dsOption76, dsOption77, dsOption78, dsOption79, dsOption80,
            dsOption81, dsOption82, dsOption83, dsOption84, dsOption85, dsOption86, dsOption87, dsOption88, dsOption89, dsOption90,
            dsOption91, dsOption92, dsOption93, dsOption94, dsOption95, dsOption96, dsOption97, dsOption98, dsOption99, dsOption100,
            dsOption101, dsOption102, dsOption103, dsOption104, dsOption105, dsOption106, dsOption107, dsOption108, dsOption109, dsOption110,
            dsOption111, dsOption112, dsOption113, dsOption114, dsOption115, dsOption116, dsOption117, dsOption118, dsOption119, dsOption120,
            dsOption121, dsOption122, dsOption123, dsOption124, dsOption125, dsOption126, dsOption127;
    /**
     * Text fields run 1 to 53, matching the answer and key fields. Radio groups and cards run to
     * 60, so a group number alone does not index all of these sets.
     */
    EditText dsGroup1Text, dsGroup2Text, dsGroup3Text, dsGroup4Text, dsGroup5Text, dsGroup6Text, dsGroup7Text, dsGroup8Text, dsGroup9Text, dsGroup10Text,
            dsGroup11Text, dsGroup12Text, dsGroup13Text, dsGroup14Text, dsGroup15Text, dsGroup16Text, dsGroup17Text, dsGroup18Text, dsGroup19Text, dsGroup20Text,
            dsGroup21Text, dsGroup22Text, dsGroup23Text, dsGroup24Text, dsGroup25Text, dsGroup26Text, dsGroup27Text, dsGroup28Text, dsGroup29Text, dsGroup30Text,
            dsGroup31Text, dsGroup32Text, dsGroup33Text, dsGroup34Text, dsGroup35Text, dsGroup36Text, dsGroup37Text, dsGroup38Text, dsGroup39Text, dsGroup40Text,
            dsGroup41Text, dsGroup42Text, dsGroup43Text, dsGroup44Text, dsGroup45Text, dsGroup46Text, dsGroup47Text, dsGroup48Text, dsGroup49Text, dsGroup50Text,
            dsGroup51Text, dsGroup52Text, dsGroup53Text;
    TextView titleText;

    RadioGroup dsRadioGroup1, dsRadioGroup2, dsRadioGroup3, dsRadioGroup4, dsRadioGroup5, dsRadioGroup6, dsRadioGroup7, dsRadioGroup8, dsRadioGroup9, dsRadioGroup10,
            dsRadioGroup11, dsRadioGroup12, dsRadioGroup13, dsRadioGroup14, dsRadioGroup15, dsRadioGroup16, dsRadioGroup17, dsRadioGroup18, dsRadioGroup19, dsRadioGroup20,
            dsRadioGroup21, dsRadioGroup22, dsRadioGroup23, dsRadioGroup24, dsRadioGroup25, dsRadioGroup26, dsRadioGroup27, dsRadioGroup28, dsRadioGroup29, dsRadioGroup30,
            dsRadioGroup31, dsRadioGroup32, dsRadioGroup33, dsRadioGroup34, dsRadioGroup35, dsRadioGroup36, dsRadioGroup37, dsRadioGroup38, dsRadioGroup39, dsRadioGroup40,
            dsRadioGroup41, dsRadioGroup42, dsRadioGroup43, dsRadioGroup44, dsRadioGroup45, dsRadioGroup46, dsRadioGroup47, dsRadioGroup48, dsRadioGroup49, dsRadioGroup50,
            dsRadioGroup51, dsRadioGroup52, dsRadioGroup53, dsRadioGroup54, dsRadioGroup55, dsRadioGroup56, dsRadioGroup57, dsRadioGroup58, dsRadioGroup59, dsRadioGroup60;
    ImageView imageView, headerImage;
    /**
     * Cards are numbered 1 to 60, the same range as the radio groups.
     */
    CardView dsCard1, dsCard2, dsCard3, dsCard4, dsCard5, dsCard6, dsCard7, dsCard8, dsCard9, dsCard10,
            dsCard11, dsCard12, dsCard13, dsCard14, dsCard15, dsCard16, dsCard17, dsCard18, dsCard19, dsCard20,
            dsCard21, dsCard22, dsCard23, dsCard24, dsCard25, dsCard26, dsCard27, dsCard28, dsCard29, dsCard30,
            dsCard31, dsCard32, dsCard33, dsCard34, dsCard35, dsCard36, dsCard37, dsCard38, dsCard39, dsCard40,
            dsCard41, dsCard42, dsCard43, dsCard44, dsCard45, dsCard46, dsCard47, dsCard48, dsCard49, dsCard50,
            dsCard51, dsCard52, dsCard53, dsCard54, dsCard55, dsCard56, dsCard57, dsCard58, dsCard59, dsCard60;

    Button saveButton, nextButton;


    /**
     * Every answer starts as an empty string, never null, so an untouched group reads as "" and
     * can be compared or joined without a null check. The seven printedAnswer fields are separate
     * from the 53 numbered group answers.
     */
    String dsGroup1Answer = "", dsGroup2Answer = "", dsGroup3Answer = "", dsGroup4Answer = "", dsGroup5Answer = "", dsGroup6Answer = "", dsGroup7Answer = "", dsGroup8Answer = "", dsGroup9Answer = "", dsGroup10Answer = "",
            dsGroup11Answer = "", dsGroup12Answer = "", dsGroup13Answer = "", dsGroup14Answer = "", dsGroup15Answer = "", dsGroup16Answer = "", dsGroup17Answer = "", dsGroup18Answer = "",
            dsGroup19Answer = "", dsGroup20Answer = "", dsGroup21Answer = "", dsGroup22Answer = "", dsGroup23Answer = "", dsGroup24Answer = "", dsGroup25Answer = "",
            dsGroup26Answer = "", dsGroup27Answer = "", dsGroup28Answer = "", dsGroup29Answer = "", dsGroup30Answer = "", dsGroup31Answer = "", dsGroup32Answer = "", dsGroup33Answer = "",
            dsGroup34Answer = "", dsGroup35Answer = "", dsGroup36Answer = "", dsGroup37Answer = "", dsGroup38Answer = "", dsGroup39Answer = "", dsGroup40Answer = "", dsGroup41Answer = "", dsGroup42Answer = "",
            dsGroup43Answer = "", dsGroup44Answer = "", dsGroup45Answer = "", dsGroup46Answer = "", dsGroup47Answer = "", dsGroup48Answer = "", dsGroup49Answer = "", dsGroup50Answer = "",
            dsGroup51Answer = "", dsGroup52Answer = "", dsGroup53Answer = "", printedAnswer1 = "", printedAnswer2 = "", printedAnswer3 = "", printedAnswer4 = "", printedAnswer5 = "", printedAnswer6 = "", printedAnswer7 = "";
    /**
     * All three counters start at zero for each new instance.
     */
    int yesCount = 0, noCount = 0, totalCount = 0;
    /**
     * These start empty rather than null until they are assigned.
     */
    String facilityId = "", userId = "", surveyDate = "";


    /**
     * Keys start as empty strings, like the answers, and use the same 1 to 53 numbering.
     */
    String dsGroup1Key = "", dsGroup2Key = "", dsGroup3Key = "", dsGroup4Key = "", dsGroup5Key = "", dsGroup6Key = "", dsGroup7Key = "", dsGroup8Key = "", dsGroup9Key = "", dsGroup10Key = "",
            dsGroup11Key = "", dsGroup12Key = "", dsGroup13Key = "", dsGroup14Key = "", dsGroup15Key = "", dsGroup16Key = "", dsGroup17Key = "", dsGroup18Key = "",
            dsGroup19Key = "", dsGroup20Key = "", dsGroup21Key = "", dsGroup22Key = "", dsGroup23Key = "", dsGroup24Key = "", dsGroup25Key = "",
            dsGroup26Key = "", dsGroup27Key = "", dsGroup28Key = "", dsGroup29Key = "", dsGroup30Key = "", dsGroup31Key = "", dsGroup32Key = "", dsGroup33Key = "",
            dsGroup34Key = "", dsGroup35Key = "", dsGroup36Key = "", dsGroup37Key = "", dsGroup38Key = "", dsGroup39Key = "", dsGroup40Key = "", dsGroup41Key = "", dsGroup42Key = "",
            dsGroup43Key = "", dsGroup44Key = "", dsGroup45Key = "", dsGroup46Key = "", dsGroup47Key = "", dsGroup48Key = "", dsGroup49Key = "", dsGroup50Key = "",
            dsGroup51Key = "", dsGroup52Key = "", dsGroup53Key = "";



    /**
     * Starts false for each new instance of the activity.
     */
    boolean backPressedOnce = false;



}
