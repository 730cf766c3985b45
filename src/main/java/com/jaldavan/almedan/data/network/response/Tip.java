/*
 * Holds one numbered game tip and also a list of forty tips that is filled on demand, from which
 * one is picked at random. A caller calls getTipByRandam on a Tip instance. The first call fills
 * that instance's own list through loadTips, and later calls reuse the filled list. Each entry in
 * the list is itself a Tip built with the two-argument constructor, and the list of such an entry
 * stays empty. The list belongs to each instance, so separate Tip objects each build their own
 * copy of the forty tips.
 */
package com.jaldavan.almedan.data.network.response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Tip {
    /**
     * Number label kept as a string, such as "1" to "40" for the entries loadTips creates.
     */
    private String no;
    /**
     * Tip text shown to the player. It is null when the no-argument constructor is used.
     */
    private String tip;
    /**
     * Starts empty and is filled only when getTipByRandam calls loadTips, so the tips it returns
     * carry an empty list of their own.
     */
    private List<Tip> tipsList =new ArrayList<>();

    /**
     * Leaves no and tip null. Such an instance is only useful for calling getTipByRandam.
     */
    public Tip() {
    }

    //Constractur
    public Tip(String no, String tip) {
        // Stores the label and text as given, without any check on either.
        this.no = no;
        this.tip = tip;
    }


    //Getters
    public String getNo() {
        return no;
    }

    public String getTip() {
        return tip;
    }



    //Method to fill array list
    private void loadTips() {
        // Add new tips here
        tipsList.add(new Tip("1", "إلعب اكثر للحصول على نقاط أكثر لتتصدر الفئة"));
        // Entries must stay in this order, because the tip labelled n sits at index n minus one;
        // for example, index 7 holds tip "8".
        tipsList.add(new Tip("2", "تحسب النقاط حسب الفئة, قم بإختيار الفئة التي تبرع بها لتجميع أكبر عدد من النقاط ولتكون متصدر الفئة"));
        tipsList.add(new Tip("3", "متصدر الفئة هو صاحب أعلى رصيد من النقاط"));
        tipsList.add(new Tip("4", "تزداد نقاط خبرة اللاعب (XP) عن طريق اللعب بإستمرار وبشكل متواصل"));
        tipsList.add(new Tip("5", "مضاعف نقاط الخبرة (XP)  يشتغل  مباشرة عند شرائه, اشتره و إبدأ اللعب مباشرة"));
        tipsList.add(new Tip("6", "مضاعف نقاط الخبرة (XP) يقوم بمضاعفة النتيجة سواء في حالة الفوز أو الخسارة"));
        tipsList.add(new Tip("7", "يتم مضاعفة نتيجة المباره  في حالة الخسارة عند تفعيلك لمضاعف نقاط الخبرة"));
        tipsList.add(new Tip("8", "نقاط الخبرة هي النقاط  المكتسبة من نتيجة المباراة"));
        tipsList.add(new Tip("9", "قم بزيادة  مجموع نقاط الخبرة(XP) لتنتقل من المستوى الحالي إلى المستوى الأعلى"));
        tipsList.add(new Tip("10", "يزداد  مضاعف الخبرة(XP) بشكل تلقائي بمقدار 0.1 عند الفوز بشكل متتالي"));
        tipsList.add(new Tip("11", "حاول دائما ان تزيد من الفوز بمرات متتالية ليتزايد لديك مضاعف الخبرة(XP) تلقائي"));
        tipsList.add(new Tip("12", "خيار المساعدة ''الإجابة الصحيحة'' يحدد لك الإجابة الصحيحة مباشرة"));
        tipsList.add(new Tip("13", "خيار المساعدة ''حذف إجابتين'' حذف اجابتين غير صحيحتين من الخيارات"));
        tipsList.add(new Tip("14", "خيار المساعدة ''حذف إجابتين'' تضاعف فرصتك في إيجاد الجواب الصحيح"));
        tipsList.add(new Tip("15", "استخدم خيار المساعدة  ''حذف إجابتين'' عند عدم التأكد من الجواب"));
        tipsList.add(new Tip("16", "خيار الإجابة الصحيحة يمكنك من حصد نقاط السؤال كاملة"));
        tipsList.add(new Tip("17", "لاتيضع فرصة الفوز في السؤال قم بلاستعانه بإحدى المساعدات"));
        tipsList.add(new Tip("18", "استخدم المساعدات لتحقيق الفوز"));
        tipsList.add(new Tip("19", "إن اختيار وسيله المساعدة ''فرصة ثانية'' تعطيك فرصة أخرى للإجابة في حال كان جوابك الاول خاطئ"));
        tipsList.add(new Tip("20", "اذا اردت استخدام خيار المساعدة ''فرصة ثانية'' فعليك تحديد ذلك قبل الإجابة الاولى"));
        tipsList.add(new Tip("21", "اختر وسيلة المساعدة ''فرصة ثانية'' إذا كنت متردد بين إجابتين"));
        tipsList.add(new Tip("22", "يمكنك استخدام وسيلة مساعدة واحدة من كل نوع خلال المسابقة الواحدة"));
        tipsList.add(new Tip("23", "ادعو اصدقائك للعب لزيادة المرح"));
        tipsList.add(new Tip("24", "الفائز هو الذي تحصل على أكثر عدد من الإجابات الصحيحة بوقت اقل"));
        tipsList.add(new Tip("25", "تقوم اللعبة بإختيار لاعب عشوائي يرغب باللعب في نفس الفئة من أي مستوى"));
        tipsList.add(new Tip("26", "المنسحب من المسابقة لأي سبب كان يعتبر هو الخاسر"));
        tipsList.add(new Tip("27", "اذا ارسلت طلب تحدي للاعب معين ولم يقم بالرد بامكانك اتمام المسابقة من طرفك وسيقوم هو بالتسابق لاحقا"));
        tipsList.add(new Tip("28", "عند إختيارك اللعب مع صديق غير متواجد اون لاين سيتم احتساب النقاط فقط إذا قام اللاعب الآخر بقبول اللعب اوف لاين"));
        tipsList.add(new Tip("29", "يمكنك شراء المساعدات من المتجر باستخدام القطع الذهبية التي قمت بتجميعها"));
        tipsList.add(new Tip("30", "اربح 5 قطع ذهبية عند الفوز بالمسابقة"));
        tipsList.add(new Tip("31", "حقق التحديات اليومية واربح قطع ذهبية لشراء وسائل مساعدة أو مضاعف النقاط (XP) من المتجر"));
        tipsList.add(new Tip("32", "مع كل انجاز تحققه تكسب وسام جديد يضاف إلى قائمة الأوسمة لديك. الإنجازات بانتظارك..."));
        tipsList.add(new Tip("33", "الاستمرار بالفوز يفعل مضاعف النقاط التلقائي , الذي سوف يقوم بمضاعفة نقاطك تلقائيا وتخسر مضاعف النقاط عند أول خساره"));
        tipsList.add(new Tip("34", "يمكنك شراء مضاعف النقاط  السوبر من المتجر 2x أو 3x..  لمده ثلاثين دقيقه لإستخدامه أثناء فترة اللعب لمضاعفه نقاط الخبرة"));
        tipsList.add(new Tip("35", "قم بإضافة الأصدقاء عن طريق الفيس بوك"));
        tipsList.add(new Tip("36", "قم باضافة اصدقاء من خلال قائمة الاتصال لديك"));
        tipsList.add(new Tip("37", "قم بمتابعة لاعبين جدد ليزداد عدد المتابعة لديك و لتتمكن من اللعب معهم بشكل مستمر"));
        tipsList.add(new Tip("38", "يمكنك ارسال طلب لعب لمتابعيك مباشرة من صفحة المتابعين"));
        tipsList.add(new Tip("39", "حساب النقاط : الاجابة الصحيحة + وقت الاجابة (جاوب اسرع واحصل على نقاط اكثر)"));
        tipsList.add(new Tip("40", "من خلال رز ''رد التحدي'' في الصفحة الرئيسية تستطيع التسابق مع الاشخاص الذين تحدوك من قبل ولم تجبهم بعد"));

    }

    public Tip getTipByRandam() {
        // Check if tips list is complete, fill it else
        if (tipsList.size() < 40) {
            // A list shorter than forty is emptied before refilling, so loadTips never appends
            // onto earlier entries and the list ends with exactly forty tips.
            tipsList.clear();
            // After this call indices 0 to 39 are all valid.
            loadTips();
        }

        // Get randam number from tips list
        int randomnumber = getRandomnumberFromList();

        // IF Does't exist in tips list; find new one
        while (randomnumber >= 40) {
            // Draws again with the same bound of forty used for the list size check above.
            randomnumber = getRandomnumberFromList();
        }

        // return tip item
        return tipsList.get(randomnumber);
    }


    /**
     * Returns a value from 0 to 39 inclusive, one for each index of a full list. For example, if
     * nextInt(40) returns 12, getTipByRandam returns the tip labelled "13".
     */
    private int getRandomnumberFromList() {
        // A new Random is created on every call instead of being shared between calls.
        Random random = new Random();
        return random.nextInt(40);
    }

}
