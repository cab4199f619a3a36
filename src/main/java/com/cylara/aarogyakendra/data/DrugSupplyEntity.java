/*
 * Gathers one supply report as a flat set of fields: for most listed items a String field plus a
 * partner whose name adds No, then a few register fields with no partner, then financialYear,
 * year, month, status and identificationId. Values go in only through setters; the class declares
 * no getters, no constructor of its own and no checks, so whatever a caller passes, null or empty
 * included, is stored as given.
 */
package com.cylara.aarogyakendra.data;

public class DrugSupplyEntity {
    /**
     * Each String item field starts as null and stays null unless its setter is called, so a
     * partly filled report cannot be told apart here from one whose items were set to null.
     */
    private String ironFolicLarge;
    /**
     * Pairs are linked only by name: ironFolicSmall and ironFolicSmallNo have separate setters,
     * and nothing makes a caller set both or keeps them consistent.
     */
    private String ironFolicSmall;
    private String ifaSyrup;
    private String vitSyrup;
    /**
     * The inj-prefixed fields are separate from fields of similar names; injParacetamol and
     * paracetamol, for example, hold two unrelated values.
     */
    private String injOxytocin;
    private String injHyoscine;
    /**
     * injMethergine and methylergometrine are two distinct fields, each with its own No partner.
     */
    private String injMethergine;
    private String methylergometrine;
    private String misoprostol;
    private String magnesiumSulphate;
    private String betamethasone;
    private String amoxycillin;
    /**
     * camoxycillin and campicillin, like salbendazole below, are fields of their own and share no
     * storage with amoxycillin or albendazole.
     */
    private String camoxycillin;
    private String campicillin;
    private String tinidazole;
    private String cloxacillin;
    private String erythromycin;
    private String metronidazole;
    private String albendazole;
    private String salbendazole;
    private String dicyclomine;
    private String paracetamol;
    /**
     * injParacetamol, paracetamolDrops and paracetamol are three independent String fields, and
     * the same holds for dicyclomine and dicyclomineDrops.
     */
    private String injParacetamol;
    private String ibuprofen;
    private String diclofenac;
    private String eyeOintment;
    private String lidocaine;
    private String domperidoneDrop;
    private String iodineOintment;
    private String paracetamolDrops;
    private String dicyclomineDrops;
    /**
     * All item values are text, so "0", "" and null are three different states, and joining two
     * with + concatenates: "12" + "3" gives "123", not 15.
     */
    private String orsPackets;
    private String ringerLactate;
    private String dextrose;
    private String sodium;
    /**
     * The fields from condoms to iucd follow the same single-value pattern as those above, each
     * with a No partner declared further down.
     */
    private String condoms;
    private String oralPills;
    private String ecp;
    private String iucd;
    /**
     * The fields from urethralCatheters to povidoneSol each have a No partner as well.
     */
    private String urethralCatheters;
    private String ivCannulas;
    private String disposableSyringes;
    private String disposableGloves;
    private String urineAlbStrips;
    private String urineSugarStrips;
    private String urinePregStrips;
    private String absorbentCottonWool;
    /**
     * absorbentGauze and surgicalGloves sit next to disposableGloves but are unrelated fields; a
     * value set in one never appears in another.
     */
    private String absorbentGauze;
    private String surgicalGloves;
    private String surgicalSpirits;
    private String povidoneSol;
    /**
     * partographCharts and mcpCard are the last items with a No partner; the six register fields
     * after them have none.
     */
    private String partographCharts;
    private String mcpCard;
    /**
     * eligibleCoupleReg through childImmuReg are single fields with no No counterpart, so giving
     * any of them a partner means adding both a field and a setter.
     */
    private String eligibleCoupleReg;
    private String rchRegister;
    private String vhndFormats;
    private String deliveryReg;
    private String referralReg;
    private String stockReg;
    private String childImmuReg;
    /**
     * The No fields repeat the item list in the same order, from ironFolicLargeNo to mcpCardNo, so
     * a missing or misspelled partner shows up when the two blocks are lined up.
     */
    private String ironFolicLargeNo;
    private String ironFolicSmallNo;
    private String ifaSyrupNo;
    private String vitSyrupNo;
    private String injOxytocinNo;
    private String injHyoscineNo;
    private String injMethergineNo;
    private String methylergometrineNo;
    private String misoprostolNo;
    private String magnesiumSulphateNo;
    private String betamethasoneNo;
    private String amoxycillinNo;
    private String camoxycillinNo;
    private String campicillinNo;
    private String tinidazoleNo;
    private String cloxacillinNo;
    private String erythromycinNo;
    private String metronidazoleNo;
    private String albendazoleNo;
    private String salbendazoleNo;
    private String dicyclomineNo;
    private String paracetamolNo;
    private String injParacetamolNo;
    private String ibuprofenNo;
    private String diclofenacNo;
    /**
     * Each No field is independent of its partner; setting eyeOintment leaves eyeOintmentNo as it
     * was.
     */
    private String eyeOintmentNo;
    private String lidocaineNo;
    private String domperidoneDropNo;
    private String iodineOintmentNo;
    private String paracetamolDropsNo;
    private String dicyclomineDropsNo;
    private String orsPacketsNo;
    private String ringerLactateNo;
    private String dextroseNo;
    private String sodiumNo;
    private String condomsNo;
    private String oralPillsNo;
    private String ecpNo;
    private String iucdNo;
    private String urethralCathetersNo;
    private String ivCannulasNo;
    private String disposableSyringesNo;
    private String disposableGlovesNo;
    private String urineAlbStripsNo;
    private String urineSugarStripsNo;
    private String urinePregStripsNo;
    private String absorbentCottonWoolNo;
    private String absorbentGauzeNo;
    private String surgicalGlovesNo;
    private String surgicalSpiritsNo;
    private String povidoneSolNo;
    private String partographChartsNo;
    private String mcpCardNo;
    /**
     * financialYear is text while year and month are ints, and nothing ties them together; a
     * report with financialYear set and year never set keeps year at 0.
     */
    private String financialYear;
    /**
     * year, month and status are primitives that default to 0 rather than null, so an unset value
     * cannot be told apart from one explicitly set to 0.
     */
    private int year;
    /**
     * month is stored with no range check; 13 or -1 are accepted as readily as 1 to 12.
     */
    private int month;
    /**
     * status is an int here, unlike the String status of DrugEntity and DrugGroupEntity, so code
     * copying between them must convert.
     */
    private int status;
    /**
     * identificationId has no format check; null, empty and duplicate values are all accepted,
     * since nothing here compares one report with another.
     */
    private String identificationId;

    /**
     * Every setter below assigns its argument directly, with no trimming, parsing or null check,
     * and returns nothing, so calls cannot be chained.
     */
    public void setIronFolicLarge(String ironFolicLarge) {
        this.ironFolicLarge = ironFolicLarge;
    }

    public void setIronFolicSmall(String ironFolicSmall) {
        this.ironFolicSmall = ironFolicSmall;
    }

    public void setIfaSyrup(String ifaSyrup) {
        this.ifaSyrup = ifaSyrup;
    }

    public void setVitSyrup(String vitSyrup) {
        this.vitSyrup = vitSyrup;
    }

    public void setInjOxytocin(String injOxytocin) {
        this.injOxytocin = injOxytocin;
    }

    public void setInjHyoscine(String injHyoscine) {
        this.injHyoscine = injHyoscine;
    }

    public void setInjMethergine(String injMethergine) {
        this.injMethergine = injMethergine;
    }

    public void setMethylergometrine(String methylergometrine) {
        this.methylergometrine = methylergometrine;
    }

    public void setMisoprostol(String misoprostol) {
        this.misoprostol = misoprostol;
    }

    public void setMagnesiumSulphate(String magnesiumSulphate) {
        this.magnesiumSulphate = magnesiumSulphate;
    }

    public void setBetamethasone(String betamethasone) {
        this.betamethasone = betamethasone;
    }

    public void setAmoxycillin(String amoxycillin) {
        this.amoxycillin = amoxycillin;
    }

    public void setCamoxycillin(String camoxycillin) {
        this.camoxycillin = camoxycillin;
    }

    public void setCampicillin(String campicillin) {
        this.campicillin = campicillin;
    }

    public void setTinidazole(String tinidazole) {
        this.tinidazole = tinidazole;
    }

    public void setCloxacillin(String cloxacillin) {
        this.cloxacillin = cloxacillin;
    }

    public void setErythromycin(String erythromycin) {
        this.erythromycin = erythromycin;
    }

    public void setMetronidazole(String metronidazole) {
        this.metronidazole = metronidazole;
    }

    public void setAlbendazole(String albendazole) {
        this.albendazole = albendazole;
    }

    public void setSalbendazole(String salbendazole) {
        this.salbendazole = salbendazole;
    }

    public void setDicyclomine(String dicyclomine) {
        this.dicyclomine = dicyclomine;
    }

    /**
     * setParacetamol writes only paracetamol; setInjParacetamol and setParacetamolDrops must be
     * called separately for the other two fields.
     */
    public void setParacetamol(String paracetamol) {
        this.paracetamol = paracetamol;
    }

    public void setInjParacetamol(String injParacetamol) {
        this.injParacetamol = injParacetamol;
    }

    public void setIbuprofen(String ibuprofen) {
        this.ibuprofen = ibuprofen;
    }

    public void setDiclofenac(String diclofenac) {
        this.diclofenac = diclofenac;
    }

    public void setEyeOintment(String eyeOintment) {
        this.eyeOintment = eyeOintment;
    }

    public void setLidocaine(String lidocaine) {
        this.lidocaine = lidocaine;
    }

    public void setDomperidoneDrop(String domperidoneDrop) {
        this.domperidoneDrop = domperidoneDrop;
    }

    public void setIodineOintment(String iodineOintment) {
        this.iodineOintment = iodineOintment;
    }

    public void setParacetamolDrops(String paracetamolDrops) {
        this.paracetamolDrops = paracetamolDrops;
    }

    public void setDicyclomineDrops(String dicyclomineDrops) {
        this.dicyclomineDrops = dicyclomineDrops;
    }

    public void setOrsPackets(String orsPackets) {
        this.orsPackets = orsPackets;
    }

    public void setRingerLactate(String ringerLactate) {
        this.ringerLactate = ringerLactate;
    }

    public void setDextrose(String dextrose) {
        this.dextrose = dextrose;
    }

    /**
     * setSodium stores the text as is; like its neighbours it neither parses nor validates, so
     * "abc" is kept just as "5" would be.
     */
    public void setSodium(String sodium) {
        this.sodium = sodium;
    }

    public void setCondoms(String condoms) {
        this.condoms = condoms;
    }

    public void setOralPills(String oralPills) {
        this.oralPills = oralPills;
    }

    public void setEcp(String ecp) {
        this.ecp = ecp;
    }

    public void setIucd(String iucd) {
        this.iucd = iucd;
    }

    public void setUrethralCatheters(String urethralCatheters) {
        this.urethralCatheters = urethralCatheters;
    }

    public void setIvCannulas(String ivCannulas) {
        this.ivCannulas = ivCannulas;
    }

    public void setDisposableSyringes(String disposableSyringes) {
        this.disposableSyringes = disposableSyringes;
    }

    public void setDisposableGloves(String disposableGloves) {
        this.disposableGloves = disposableGloves;
    }

    public void setUrineAlbStrips(String urineAlbStrips) {
        this.urineAlbStrips = urineAlbStrips;
    }

    public void setUrineSugarStrips(String urineSugarStrips) {
        this.urineSugarStrips = urineSugarStrips;
    }

    public void setUrinePregStrips(String urinePregStrips) {
        this.urinePregStrips = urinePregStrips;
    }

    public void setAbsorbentCottonWool(String absorbentCottonWool) {
        this.absorbentCottonWool = absorbentCottonWool;
    }

    public void setAbsorbentGauze(String absorbentGauze) {
        this.absorbentGauze = absorbentGauze;
    }

    public void setSurgicalGloves(String surgicalGloves) {
        this.surgicalGloves = surgicalGloves;
    }

    public void setSurgicalSpirits(String surgicalSpirits) {
        this.surgicalSpirits = surgicalSpirits;
    }

    public void setPovidoneSol(String povidoneSol) {
        this.povidoneSol = povidoneSol;
    }

    public void setPartographCharts(String partographCharts) {
        this.partographCharts = partographCharts;
    }

    public void setMcpCard(String mcpCard) {
        this.mcpCard = mcpCard;
    }

    /**
     * The register setters from setEligibleCoupleReg to setChildImmuReg have no No-suffixed
     * partner to call alongside them.
     */
    public void setEligibleCoupleReg(String eligibleCoupleReg) {
        this.eligibleCoupleReg = eligibleCoupleReg;
    }

    public void setRchRegister(String rchRegister) {
        this.rchRegister = rchRegister;
    }

    public void setVhndFormats(String vhndFormats) {
        this.vhndFormats = vhndFormats;
    }

    public void setDeliveryReg(String deliveryReg) {
        this.deliveryReg = deliveryReg;
    }

    public void setReferralReg(String referralReg) {
        this.referralReg = referralReg;
    }

    public void setStockReg(String stockReg) {
        this.stockReg = stockReg;
    }

    public void setChildImmuReg(String childImmuReg) {
        this.childImmuReg = childImmuReg;
    }

    /**
     * setIronFolicLargeNo begins the setters for the No fields; filling both halves of an item
     * means calling the plain setter and this one, in either order, since neither reads the other.
     */
    public void setIronFolicLargeNo(String ironFolicLargeNo) {
        this.ironFolicLargeNo = ironFolicLargeNo;
    }

    public void setIronFolicSmallNo(String ironFolicSmallNo) {
        this.ironFolicSmallNo = ironFolicSmallNo;
    }

    public void setIfaSyrupNo(String ifaSyrupNo) {
        this.ifaSyrupNo = ifaSyrupNo;
    }

    public void setVitSyrupNo(String vitSyrupNo) {
        this.vitSyrupNo = vitSyrupNo;
    }

    public void setInjOxytocinNo(String injOxytocinNo) {
        this.injOxytocinNo = injOxytocinNo;
    }

    public void setInjHyoscineNo(String injHyoscineNo) {
        this.injHyoscineNo = injHyoscineNo;
    }

    public void setInjMethergineNo(String injMethergineNo) {
        this.injMethergineNo = injMethergineNo;
    }

    public void setMethylergometrineNo(String methylergometrineNo) {
        this.methylergometrineNo = methylergometrineNo;
    }

    public void setMisoprostolNo(String misoprostolNo) {
        this.misoprostolNo = misoprostolNo;
    }

    public void setMagnesiumSulphateNo(String magnesiumSulphateNo) {
        this.magnesiumSulphateNo = magnesiumSulphateNo;
    }

    public void setBetamethasoneNo(String betamethasoneNo) {
        this.betamethasoneNo = betamethasoneNo;
    }

    public void setAmoxycillinNo(String amoxycillinNo) {
        this.amoxycillinNo = amoxycillinNo;
    }

    public void setCamoxycillinNo(String camoxycillinNo) {
        this.camoxycillinNo = camoxycillinNo;
    }

    public void setCampicillinNo(String campicillinNo) {
        this.campicillinNo = campicillinNo;
    }

    public void setTinidazoleNo(String tinidazoleNo) {
        this.tinidazoleNo = tinidazoleNo;
    }

    public void setCloxacillinNo(String cloxacillinNo) {
        this.cloxacillinNo = cloxacillinNo;
    }

    public void setErythromycinNo(String erythromycinNo) {
        this.erythromycinNo = erythromycinNo;
    }

    public void setMetronidazoleNo(String metronidazoleNo) {
        this.metronidazoleNo = metronidazoleNo;
    }

    public void setAlbendazoleNo(String albendazoleNo) {
        this.albendazoleNo = albendazoleNo;
    }

    public void setSalbendazoleNo(String salbendazoleNo) {
        this.salbendazoleNo = salbendazoleNo;
    }

    public void setDicyclomineNo(String dicyclomineNo) {
        this.dicyclomineNo = dicyclomineNo;
    }

    public void setParacetamolNo(String paracetamolNo) {
        this.paracetamolNo = paracetamolNo;
    }

    public void setInjParacetamolNo(String injParacetamolNo) {
        this.injParacetamolNo = injParacetamolNo;
    }

    public void setIbuprofenNo(String ibuprofenNo) {
        this.ibuprofenNo = ibuprofenNo;
    }

    public void setDiclofenacNo(String diclofenacNo) {
        this.diclofenacNo = diclofenacNo;
    }

    public void setEyeOintmentNo(String eyeOintmentNo) {
        this.eyeOintmentNo = eyeOintmentNo;
    }

    public void setLidocaineNo(String lidocaineNo) {
        this.lidocaineNo = lidocaineNo;
    }

    public void setDomperidoneDropNo(String domperidoneDropNo) {
        this.domperidoneDropNo = domperidoneDropNo;
    }

    public void setIodineOintmentNo(String iodineOintmentNo) {
        this.iodineOintmentNo = iodineOintmentNo;
    }

    public void setParacetamolDropsNo(String paracetamolDropsNo) {
        this.paracetamolDropsNo = paracetamolDropsNo;
    }

    public void setDicyclomineDropsNo(String dicyclomineDropsNo) {
        this.dicyclomineDropsNo = dicyclomineDropsNo;
    }

    public void setOrsPacketsNo(String orsPacketsNo) {
        this.orsPacketsNo = orsPacketsNo;
    }

    public void setRingerLactateNo(String ringerLactateNo) {
        this.ringerLactateNo = ringerLactateNo;
    }

    public void setDextroseNo(String dextroseNo) {
        this.dextroseNo = dextroseNo;
    }

    public void setSodiumNo(String sodiumNo) {
        this.sodiumNo = sodiumNo;
    }

    public void setCondomsNo(String condomsNo) {
        this.condomsNo = condomsNo;
    }

    public void setOralPillsNo(String oralPillsNo) {
        this.oralPillsNo = oralPillsNo;
    }

    public void setEcpNo(String ecpNo) {
        this.ecpNo = ecpNo;
    }

    public void setIucdNo(String iucdNo) {
        this.iucdNo = iucdNo;
    }

    public void setUrethralCathetersNo(String urethralCathetersNo) {
        this.urethralCathetersNo = urethralCathetersNo;
    }

    public void setIvCannulasNo(String ivCannulasNo) {
        this.ivCannulasNo = ivCannulasNo;
    }

    public void setDisposableSyringesNo(String disposableSyringesNo) {
        this.disposableSyringesNo = disposableSyringesNo;
    }

    public void setDisposableGlovesNo(String disposableGlovesNo) {
        this.disposableGlovesNo = disposableGlovesNo;
    }

    public void setUrineAlbStripsNo(String urineAlbStripsNo) {
        this.urineAlbStripsNo = urineAlbStripsNo;
    }

    public void setUrineSugarStripsNo(String urineSugarStripsNo) {
        this.urineSugarStripsNo = urineSugarStripsNo;
    }

    public void setUrinePregStripsNo(String urinePregStripsNo) {
        this.urinePregStripsNo = urinePregStripsNo;
    }

    public void setAbsorbentCottonWoolNo(String absorbentCottonWoolNo) {
        this.absorbentCottonWoolNo = absorbentCottonWoolNo;
    }

    public void setAbsorbentGauzeNo(String absorbentGauzeNo) {
        this.absorbentGauzeNo = absorbentGauzeNo;
    }

    public void setSurgicalGlovesNo(String surgicalGlovesNo) {
        this.surgicalGlovesNo = surgicalGlovesNo;
    }

    public void setSurgicalSpiritsNo(String surgicalSpiritsNo) {
        this.surgicalSpiritsNo = surgicalSpiritsNo;
    }

    public void setPovidoneSolNo(String povidoneSolNo) {
        this.povidoneSolNo = povidoneSolNo;
    }

    public void setPartographChartsNo(String partographChartsNo) {
        this.partographChartsNo = partographChartsNo;
    }

    public void setMcpCardNo(String mcpCardNo) {
        this.mcpCardNo = mcpCardNo;
    }

    /**
     * setFinancialYear does not derive or update year or month, and setYear does not change
     * financialYear; each of the three must be set on its own.
     */
    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * setMonth takes any int; a month of 0, which is also the default, is stored the same way as
     * an unset month.
     */
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * setStatus overwrites the previous status with no transition rule, so any int may follow any
     * other.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * setIdentificationId replaces any earlier value; calling it twice keeps only the last one.
     */
    public void setIdentificationId(String identificationId) {
        this.identificationId = identificationId;
    }
}
