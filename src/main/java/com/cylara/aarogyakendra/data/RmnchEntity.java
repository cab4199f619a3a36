/*
 * Holder for an equipment and supplies checklist in which each item has an int field and a
 * matching String field with the same name plus No, followed by financial year, year, month,
 * status and an identification id. Callers fill it one setter at a time; the class declares no
 * getters and runs no logic, so each setter stores exactly what it receives. Int fields start at 0
 * and String fields start null, so an item whose setters were never called keeps those defaults.
 * The two halves of a pair are independent, and nothing checks that they agree.
 */
package com.cylara.aarogyakendra.data;

public class RmnchEntity {
    /**
     * bpMachine through testTubeHolder are the int halves of the pairs, declared in the same order
     * as their String partners from bpMachineNo onward, so adding an item means adding both fields
     * and both setters in matching places.
     */
    private int bpMachine;
    private int stethoscope;
    private int fetoscope;
    private int adultWeighingScale;
    private int infantWeightScale;
    private int inchTape;
    private int thermometer;
    private int haemoglobinometer;
    private int kidneyTrays;
    private int dressingDrum;
    private int cheatleForceps;
    private int cordCutting;
    private int arteryForceps;
    private int spongeHolder;
    private int ivStand;
    private int ivSets;
    private int spongeHolding;
    private int neonatalBag;
    private int disposalKits;
    private int radiantWarmer;
    private int oxygenCylinder;
    private int nasalCatheter;
    private int mucusExtractor;
    private int iucdKit;
    private int vaccineCarrier;
    private int icePackBox;
    private int bed;
    private int bedsideScreen;
    private int footstep;
    private int labourTable;
    private int mackintoshSheet;
    private int saucepan;
    private int lamp;
    private int keroseneStove;
    private int tub;
    private int mugs;
    private int basin;
    private int colourCodedBins;
    private int bleachingPowder;
    private int examinationTable;
    private int chair;
    private int benches;
    private int dari;
    /**
     * bpNcDisease and bpStethoscope are items separate from bpMachine and stethoscope above; each
     * has its own int, its own String and its own setters.
     */
    private int bpNcDisease;
    private int bpStethoscope;
    private int glucometer;
    private int mouthMirror;
    private int torchWhiteLight;
    private int woodenSpoonRetract;
    private int bigMirror;
    /**
     * The int values carry no unit and no range: a value such as 2 is stored as 2, and what the
     * number means is left to the caller.
     */
    private int sulphuricAcid;
    private int aceticAcid;
    private int benedictsSol;
    private int testTubes;
    private int spiritLamp;
    private int specCollBottle;
    private int testTubeHolder;
    /**
     * bpMachineNo starts the String halves; they accept any text the caller passes, including an
     * empty string, and store it unchanged.
     */
    private String bpMachineNo;
    private String stethoscopeNo;
    private String fetoscopeNo;
    private String adultWeighingScaleNo;
    private String infantWeightScaleNo;
    private String inchTapeNo;
    private String thermometerNo;
    private String haemoglobinometerNo;
    private String kidneyTraysNo;
    private String dressingDrumNo;
    private String cheatleForcepsNo;
    private String cordCuttingNo;
    private String arteryForcepsNo;
    private String spongeHolderNo;
    private String ivStandNo;
    private String ivSetsNo;
    private String spongeHoldingNo;
    private String neonatalBagNo;
    private String disposalKitsNo;
    private String radiantWarmerNo;
    private String oxygenCylinderNo;
    private String nasalCatheterNo;
    private String mucusExtractorNo;
    private String iucdKitNo;
    private String vaccineCarrierNo;
    private String icePackBoxNo;
    private String bedNo;
    private String bedsideScreenNo;
    private String footstepNo;
    private String labourTableNo;
    private String mackintoshSheetNo;
    private String saucepanNo;
    private String lampNo;
    private String keroseneStoveNo;
    private String tubNo;
    private String mugsNo;
    private String basinNo;
    private String colourCodedBinsNo;
    private String bleachingPowderNo;
    private String examinationTableNo;
    private String chairNo;
    private String benchesNo;
    private String dariNo;
    private String bpNcDiseaseNo;
    private String bpStethoscopeNo;
    private String glucometerNo;
    private String mouthMirrorNo;
    private String torchWhiteLightNo;
    private String woodenSpoonRetractNo;
    private String bigMirrorNo;
    private String sulphuricAcidNo;
    private String aceticAcidNo;
    private String benedictsSolNo;
    private String testTubesNo;
    private String spiritLampNo;
    private String specCollBottleNo;
    private String testTubeHolderNo;
    /**
     * financialYear is a string while year and month are ints; no setter checks that they agree or
     * that month lies in any range.
     */
    private String financialYear;
    private int year;
    private int month;
    /**
     * status starts at 0 like the item ints, so an unset status cannot be told apart from an
     * explicit 0.
     */
    private int status;
    private String identificationId;

    /**
     * Each int setter, starting here, overwrites its field with no range check, so a negative
     * value or a repeated call simply replaces whatever was stored before.
     */
    public void setBpMachine(int bpMachine) {
        this.bpMachine = bpMachine;
    }

    public void setStethoscope(int stethoscope) {
        this.stethoscope = stethoscope;
    }

    public void setFetoscope(int fetoscope) {
        this.fetoscope = fetoscope;
    }

    public void setAdultWeighingScale(int adultWeighingScale) {
        this.adultWeighingScale = adultWeighingScale;
    }

    public void setInfantWeightScale(int infantWeightScale) {
        this.infantWeightScale = infantWeightScale;
    }

    public void setInchTape(int inchTape) {
        this.inchTape = inchTape;
    }

    /**
     * Calling setThermometer(0) leaves the same state as never calling it, since 0 is the int
     * default.
     */
    public void setThermometer(int thermometer) {
        this.thermometer = thermometer;
    }

    public void setHaemoglobinometer(int haemoglobinometer) {
        this.haemoglobinometer = haemoglobinometer;
    }

    public void setKidneyTrays(int kidneyTrays) {
        this.kidneyTrays = kidneyTrays;
    }

    public void setDressingDrum(int dressingDrum) {
        this.dressingDrum = dressingDrum;
    }

    public void setCheatleForceps(int cheatleForceps) {
        this.cheatleForceps = cheatleForceps;
    }

    public void setCordCutting(int cordCutting) {
        this.cordCutting = cordCutting;
    }

    public void setArteryForceps(int arteryForceps) {
        this.arteryForceps = arteryForceps;
    }

    public void setSpongeHolder(int spongeHolder) {
        this.spongeHolder = spongeHolder;
    }

    public void setIvStand(int ivStand) {
        this.ivStand = ivStand;
    }

    public void setIvSets(int ivSets) {
        this.ivSets = ivSets;
    }

    /**
     * spongeHolding and spongeHolder are two distinct fields with separate setters; a value set on
     * one never appears in the other.
     */
    public void setSpongeHolding(int spongeHolding) {
        this.spongeHolding = spongeHolding;
    }

    public void setNeonatalBag(int neonatalBag) {
        this.neonatalBag = neonatalBag;
    }

    public void setDisposalKits(int disposalKits) {
        this.disposalKits = disposalKits;
    }

    /**
     * Like every setter in this class, this returns void, so calls cannot be chained and each item
     * is set in its own statement.
     */
    public void setRadiantWarmer(int radiantWarmer) {
        this.radiantWarmer = radiantWarmer;
    }

    public void setOxygenCylinder(int oxygenCylinder) {
        this.oxygenCylinder = oxygenCylinder;
    }

    public void setNasalCatheter(int nasalCatheter) {
        this.nasalCatheter = nasalCatheter;
    }

    public void setMucusExtractor(int mucusExtractor) {
        this.mucusExtractor = mucusExtractor;
    }

    public void setIucdKit(int iucdKit) {
        this.iucdKit = iucdKit;
    }

    public void setVaccineCarrier(int vaccineCarrier) {
        this.vaccineCarrier = vaccineCarrier;
    }

    public void setIcePackBox(int icePackBox) {
        this.icePackBox = icePackBox;
    }

    public void setBed(int bed) {
        this.bed = bed;
    }

    public void setBedsideScreen(int bedsideScreen) {
        this.bedsideScreen = bedsideScreen;
    }

    public void setFootstep(int footstep) {
        this.footstep = footstep;
    }

    public void setLabourTable(int labourTable) {
        this.labourTable = labourTable;
    }

    public void setMackintoshSheet(int mackintoshSheet) {
        this.mackintoshSheet = mackintoshSheet;
    }

    public void setSaucepan(int saucepan) {
        this.saucepan = saucepan;
    }

    public void setLamp(int lamp) {
        this.lamp = lamp;
    }

    public void setKeroseneStove(int keroseneStove) {
        this.keroseneStove = keroseneStove;
    }

    public void setTub(int tub) {
        this.tub = tub;
    }

    public void setMugs(int mugs) {
        this.mugs = mugs;
    }

    public void setBasin(int basin) {
        this.basin = basin;
    }

    public void setColourCodedBins(int colourCodedBins) {
        this.colourCodedBins = colourCodedBins;
    }

    public void setBleachingPowder(int bleachingPowder) {
        this.bleachingPowder = bleachingPowder;
    }

    /**
     * examinationTable is separate from labourTable; each table item has its own pair of fields
     * and its own setters.
     */
    public void setExaminationTable(int examinationTable) {
        this.examinationTable = examinationTable;
    }

    public void setChair(int chair) {
        this.chair = chair;
    }

    public void setBenches(int benches) {
        this.benches = benches;
    }

    public void setDari(int dari) {
        this.dari = dari;
    }

    public void setBpNcDisease(int bpNcDisease) {
        this.bpNcDisease = bpNcDisease;
    }

    public void setBpStethoscope(int bpStethoscope) {
        this.bpStethoscope = bpStethoscope;
    }

    public void setGlucometer(int glucometer) {
        this.glucometer = glucometer;
    }

    public void setMouthMirror(int mouthMirror) {
        this.mouthMirror = mouthMirror;
    }

    /**
     * setTorchWhiteLight fills only the int half of the item; the String half is filled only by
     * setTorchWhiteLightNo, so both calls are needed to fill the pair.
     */
    public void setTorchWhiteLight(int torchWhiteLight) {
        this.torchWhiteLight = torchWhiteLight;
    }

    public void setWoodenSpoonRetract(int woodenSpoonRetract) {
        this.woodenSpoonRetract = woodenSpoonRetract;
    }

    public void setBigMirror(int bigMirror) {
        this.bigMirror = bigMirror;
    }

    /**
     * The chemical items, sulphuricAcid, aceticAcid and benedictsSol, are plain ints like the
     * equipment items, with nothing that marks a quantity unit.
     */
    public void setSulphuricAcid(int sulphuricAcid) {
        this.sulphuricAcid = sulphuricAcid;
    }

    public void setAceticAcid(int aceticAcid) {
        this.aceticAcid = aceticAcid;
    }

    public void setBenedictsSol(int benedictsSol) {
        this.benedictsSol = benedictsSol;
    }

    public void setTestTubes(int testTubes) {
        this.testTubes = testTubes;
    }

    public void setSpiritLamp(int spiritLamp) {
        this.spiritLamp = spiritLamp;
    }

    public void setSpecCollBottle(int specCollBottle) {
        this.specCollBottle = specCollBottle;
    }

    /**
     * setTestTubeHolder is the last int setter; the String setters that follow use the same item
     * order.
     */
    public void setTestTubeHolder(int testTubeHolder) {
        this.testTubeHolder = testTubeHolder;
    }

    /**
     * Each String setter, starting here, stores the reference passed in; null is accepted and puts
     * the field back to its initial state.
     */
    public void setBpMachineNo(String bpMachineNo) {
        this.bpMachineNo = bpMachineNo;
    }

    public void setStethoscopeNo(String stethoscopeNo) {
        this.stethoscopeNo = stethoscopeNo;
    }

    public void setFetoscopeNo(String fetoscopeNo) {
        this.fetoscopeNo = fetoscopeNo;
    }

    public void setAdultWeighingScaleNo(String adultWeighingScaleNo) {
        this.adultWeighingScaleNo = adultWeighingScaleNo;
    }

    /**
     * Setting only the int half of an item, for example setInfantWeightScale(1), leaves
     * infantWeightScaleNo null; nothing fills the String from the int.
     */
    public void setInfantWeightScaleNo(String infantWeightScaleNo) {
        this.infantWeightScaleNo = infantWeightScaleNo;
    }

    public void setInchTapeNo(String inchTapeNo) {
        this.inchTapeNo = inchTapeNo;
    }

    public void setThermometerNo(String thermometerNo) {
        this.thermometerNo = thermometerNo;
    }

    public void setHaemoglobinometerNo(String haemoglobinometerNo) {
        this.haemoglobinometerNo = haemoglobinometerNo;
    }

    public void setKidneyTraysNo(String kidneyTraysNo) {
        this.kidneyTraysNo = kidneyTraysNo;
    }

    public void setDressingDrumNo(String dressingDrumNo) {
        this.dressingDrumNo = dressingDrumNo;
    }

    public void setCheatleForcepsNo(String cheatleForcepsNo) {
        this.cheatleForcepsNo = cheatleForcepsNo;
    }

    public void setCordCuttingNo(String cordCuttingNo) {
        this.cordCuttingNo = cordCuttingNo;
    }

    public void setArteryForcepsNo(String arteryForcepsNo) {
        this.arteryForcepsNo = arteryForcepsNo;
    }

    public void setSpongeHolderNo(String spongeHolderNo) {
        this.spongeHolderNo = spongeHolderNo;
    }

    public void setIvStandNo(String ivStandNo) {
        this.ivStandNo = ivStandNo;
    }

    public void setIvSetsNo(String ivSetsNo) {
        this.ivSetsNo = ivSetsNo;
    }

    /**
     * spongeHoldingNo is separate from spongeHolderNo, matching the two separate int fields.
     */
    public void setSpongeHoldingNo(String spongeHoldingNo) {
        this.spongeHoldingNo = spongeHoldingNo;
    }

    public void setNeonatalBagNo(String neonatalBagNo) {
        this.neonatalBagNo = neonatalBagNo;
    }

    public void setDisposalKitsNo(String disposalKitsNo) {
        this.disposalKitsNo = disposalKitsNo;
    }

    public void setRadiantWarmerNo(String radiantWarmerNo) {
        this.radiantWarmerNo = radiantWarmerNo;
    }

    public void setOxygenCylinderNo(String oxygenCylinderNo) {
        this.oxygenCylinderNo = oxygenCylinderNo;
    }

    public void setNasalCatheterNo(String nasalCatheterNo) {
        this.nasalCatheterNo = nasalCatheterNo;
    }

    public void setMucusExtractorNo(String mucusExtractorNo) {
        this.mucusExtractorNo = mucusExtractorNo;
    }

    public void setIucdKitNo(String iucdKitNo) {
        this.iucdKitNo = iucdKitNo;
    }

    public void setVaccineCarrierNo(String vaccineCarrierNo) {
        this.vaccineCarrierNo = vaccineCarrierNo;
    }

    public void setIcePackBoxNo(String icePackBoxNo) {
        this.icePackBoxNo = icePackBoxNo;
    }

    /**
     * setBedNo writes only bedNo; the int bed keeps whatever setBed stored, so the two can hold
     * different things, for example bed 0 beside bedNo "2".
     */
    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public void setBedsideScreenNo(String bedsideScreenNo) {
        this.bedsideScreenNo = bedsideScreenNo;
    }

    public void setFootstepNo(String footstepNo) {
        this.footstepNo = footstepNo;
    }

    public void setLabourTableNo(String labourTableNo) {
        this.labourTableNo = labourTableNo;
    }

    public void setMackintoshSheetNo(String mackintoshSheetNo) {
        this.mackintoshSheetNo = mackintoshSheetNo;
    }

    public void setSaucepanNo(String saucepanNo) {
        this.saucepanNo = saucepanNo;
    }

    public void setLampNo(String lampNo) {
        this.lampNo = lampNo;
    }

    public void setKeroseneStoveNo(String keroseneStoveNo) {
        this.keroseneStoveNo = keroseneStoveNo;
    }

    public void setTubNo(String tubNo) {
        this.tubNo = tubNo;
    }

    public void setMugsNo(String mugsNo) {
        this.mugsNo = mugsNo;
    }

    public void setBasinNo(String basinNo) {
        this.basinNo = basinNo;
    }

    public void setColourCodedBinsNo(String colourCodedBinsNo) {
        this.colourCodedBinsNo = colourCodedBinsNo;
    }

    /**
     * A repeated call replaces the earlier text; the class keeps no appended value or history.
     */
    public void setBleachingPowderNo(String bleachingPowderNo) {
        this.bleachingPowderNo = bleachingPowderNo;
    }

    public void setExaminationTableNo(String examinationTableNo) {
        this.examinationTableNo = examinationTableNo;
    }

    public void setChairNo(String chairNo) {
        this.chairNo = chairNo;
    }

    public void setBenchesNo(String benchesNo) {
        this.benchesNo = benchesNo;
    }

    public void setDariNo(String dariNo) {
        this.dariNo = dariNo;
    }

    /**
     * bpNcDiseaseNo and bpStethoscopeNo belong with the second pair of blood pressure items, not
     * with bpMachineNo or stethoscopeNo.
     */
    public void setBpNcDiseaseNo(String bpNcDiseaseNo) {
        this.bpNcDiseaseNo = bpNcDiseaseNo;
    }

    public void setBpStethoscopeNo(String bpStethoscopeNo) {
        this.bpStethoscopeNo = bpStethoscopeNo;
    }

    public void setGlucometerNo(String glucometerNo) {
        this.glucometerNo = glucometerNo;
    }

    public void setMouthMirrorNo(String mouthMirrorNo) {
        this.mouthMirrorNo = mouthMirrorNo;
    }

    public void setTorchWhiteLightNo(String torchWhiteLightNo) {
        this.torchWhiteLightNo = torchWhiteLightNo;
    }

    public void setWoodenSpoonRetractNo(String woodenSpoonRetractNo) {
        this.woodenSpoonRetractNo = woodenSpoonRetractNo;
    }

    public void setBigMirrorNo(String bigMirrorNo) {
        this.bigMirrorNo = bigMirrorNo;
    }

    public void setSulphuricAcidNo(String sulphuricAcidNo) {
        this.sulphuricAcidNo = sulphuricAcidNo;
    }

    public void setAceticAcidNo(String aceticAcidNo) {
        this.aceticAcidNo = aceticAcidNo;
    }

    public void setBenedictsSolNo(String benedictsSolNo) {
        this.benedictsSolNo = benedictsSolNo;
    }

    public void setTestTubesNo(String testTubesNo) {
        this.testTubesNo = testTubesNo;
    }

    public void setSpiritLampNo(String spiritLampNo) {
        this.spiritLampNo = spiritLampNo;
    }

    public void setSpecCollBottleNo(String specCollBottleNo) {
        this.specCollBottleNo = specCollBottleNo;
    }

    /**
     * setTestTubeHolderNo is the last item setter; the period and status setters below apply to
     * the whole checklist rather than to one item.
     */
    public void setTestTubeHolderNo(String testTubeHolderNo) {
        this.testTubeHolderNo = testTubeHolderNo;
    }

    /**
     * financialYear takes any string and is not derived from year and month, so callers set all
     * three themselves.
     */
    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * month is stored with no range check, so 0 or 13 is kept exactly as given.
     */
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * status is overwritten on each call; the class keeps no earlier value.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * identificationId is, with financialYear, one of the two String fields outside the item
     * pairs; it stays null until this setter runs.
     */
    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }
}
