/*
 * Drives a branching questionnaire of nine fixed questions about whether an annual tax settlement
 * is needed, and maps the finished answer path to a canned verdict. A static block builds the
 * question list and a map from answer-path strings to results. One shared instance, reached
 * through getInstance, holds the progress of the current run. Callers show getCurrentQuestion,
 * pass each reply to answer until it returns null or isAnswerEnd is true, and then call
 * analysisResult. reset starts a new run on the same instance.
 */
package com.telneria.model.assistant.manager;

import com.telneria.model.assistant.entity.AnswerStateEnum;
import com.telneria.model.home.entity.CaculateAnalysisResultBean;
import com.telneria.model.assistant.entity.CaculateAnswerBean;
import com.telneria.model.assistant.entity.CaculateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculatManager {


    /**
     * Indexed by question id: each bean is added at the list position equal to its id, which
     * getCurrentQuestion and answer rely on when they call get(answerId).
     */
    static List<CaculateBean> caculateBeans = new ArrayList<>();
    /**
     * Keyed by the exact string analysisResult builds, trailing comma included; a path with no
     * entry yields an empty result bean.
     */
    static Map<String, CaculateAnalysisResultBean> resultBeanMap = new HashMap<>();

    private CalculatManager() {

    }

    /**
     * Holder idiom: the instance is created when the holder class is first loaded, on the first
     * getInstance call, and class initialization guards that creation.
     */
    private static class SingletonHolder {
        private static CalculatManager sMemoryCache = new CalculatManager();
    }

    public static CalculatManager getInstance() {
        return SingletonHolder.sMemoryCache;
    }

    /**
     * answerId is the id of the question being asked, and answerCount is the zero-based step
     * number; the two together select the branch in answer. isAnswerEnd is set once a leaf is
     * reached and stays set until reset.
     */
    private int answerId = 0;
    private int answerCount = 0;
    private boolean isAnswerEnd = false;
    /**
     * Holds the answers in the order given; their ids and values form the lookup key for the
     * result.
     */
    private List<CaculateAnswerBean> answerList = new ArrayList<>();

    /**
     * Answer choices: the first list offers yes and no, and the second adds an unsure choice and
     * is used only by question 5.
     */
    static List<String> answerList1 = new ArrayList<>();
    static List<String> answerList2 = new ArrayList<>();

    static {
        answerList1.add("是");
        answerList1.add("否");
        answerList2.add("是");
        answerList2.add("否");
        answerList2.add("不清楚");

        // The ids 0 to 8 match the insertion order below. Questions 1 and 7 carry the same wording
        // but sit on different branches.
        CaculateBean caculateBean = new CaculateBean(0, "今年全年综合所得收入总和是否超过12万？", "总和所得包含工资、年终奖、劳务报酬、稿酬、特许权使用费（专利）等收入", answerList1);
        CaculateBean caculateBean1 = new CaculateBean(1, "今年专项附加扣除（子女教育、继续教育、房贷利息、住房租金、赡养老人、大病医疗）是否已经抵扣完毕？", "重点注意是否有大病医疗或者平时没有还没有来得及采集", answerList1);
        CaculateBean caculateBean2 = new CaculateBean(2, "是否有劳务报酬所得（灵活就业、兼职收入等收入）", "", answerList1);
        CaculateBean caculateBean3 = new CaculateBean(3, "今年全年综合所得收入减去三险一金（个人缴纳部分），是否超过6万", "大致评估一下自己一整年的收入减去缴纳的三险一金有多少金额",answerList1);
        CaculateBean caculateBean4 = new CaculateBean(4, "今年是否换过工作单位", "是指换过就业单位或在集团分子公司进行调动过",answerList1);
        CaculateBean caculateBean5 = new CaculateBean(5, "平时发工资时是否每个月在缴纳个税", "",answerList2);
        CaculateBean caculateBean6 = new CaculateBean(6, "是否还有其他所得：劳务报酬、稿酬或特许权所得", "劳务报酬一般是指灵活就业，或者有兼职收入和不固定收入的部分",answerList1);
        CaculateBean caculateBean7 = new CaculateBean(7, "今年专项附加扣除（子女教育、继续教育、房贷利息、住房租金、赡养老人、大病医疗）是否已经抵扣完毕?", "重点注意是否有大病医疗或者平时没有还没有来得及采集",answerList1);
        CaculateBean caculateBean8 = new CaculateBean(8, "今年是否工作满12个月", "",answerList1);
        caculateBeans.add(caculateBean);
        caculateBeans.add(caculateBean1);
        caculateBeans.add(caculateBean2);
        caculateBeans.add(caculateBean3);
        caculateBeans.add(caculateBean4);
        caculateBeans.add(caculateBean5);
        caculateBeans.add(caculateBean6);
        caculateBeans.add(caculateBean7);
        caculateBeans.add(caculateBean8);
        // Keys are the answered path: "questionId-answerValue," for each answer in order
        resultBeanMap.put("0-no,1-yes,2-yes,", new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税", "您今年年收入没有超过12万，但是存在劳务报酬所得收入，由于劳务报酬平时缴纳的个税是比工资薪金高的（可以简单理解为平时算劳务报酬的算出来的个税比汇算清缴时算出来的个税多），因此汇算清缴时预估能够进行退税，建议您及时前往进行汇算清缴申报"));
        resultBeanMap.put("0-no,1-no,", new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税", "您今年年收入没有超过12万，但是还有专项附加扣除信息没有采集或者没有抵扣完，因此建议您登录您个人所得税APP或自然人网厅进行汇算清缴申报，享受能抵扣的专项附加扣除（指的是子女教育、赡养老人等抵扣信息）优惠政策"));
        resultBeanMap.put("0-no,1-yes,2-no,3-yes,4-yes,", new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率需要补税", "您今年年收入没有超过12万，但是收入减去三险一金超过6万，这种情况下平时是需要缴纳个税的。按照政策要求个税是需要累计一整年的收入进行计算的，换过单位就会从零收入开始累计，导致您今年预缴的个税较少，因此预估需要重新累计其他单位的收入数据进行算税，要补税的概率比较大"));
        resultBeanMap.put("0-no,1-yes,2-no,3-no,", new CaculateAnalysisResultBean("不用汇算清缴\n预计大概率可以退税", "您今年年收入没有超过12万，且全年综合所得收入减去三险一金个人部分没有超过6万，若平时没有缴纳个税，那么不用进行汇算清缴；若平时有缴纳过个税，且还存在专项附加扣除信息没有采集或未扣全的，可以前往个人所得税APP进行汇算清缴，及时享受6大专项附加扣除抵扣优惠政策"));
        resultBeanMap.put("0-no,1-yes,2-no,3-yes,4-no,", new CaculateAnalysisResultBean("不用汇算清缴\n预计大概率可以退税", "您今年年收入没有超过12万，且今年没有换过就业单位，若没有其他地方的收入来源，平时已经预缴了足额的个税，系统预估不用进行汇算清缴"));
        resultBeanMap.put("0-yes,3-no,5-yes,", new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税", "您一整年的收入数据减去三险一金等抵扣项没有超过6万块，由于国家还有每个月5000块钱（1年6万）的起征点减免，因此您的收入减去所有的能抵扣项已经不用缴纳个税。但是您平时还有缴纳过个税，因此系统建议您可以登录个人所得税APP或自然人网厅进行申报，享受能退税的金额"));
        resultBeanMap.put("0-yes,3-no,5-no,", new CaculateAnalysisResultBean("不用汇算清缴\n预计不用补税也不用退税", "您一整年的收入数据减去三险一金等抵扣项没有超过6万块，由于国家还有每个月5000块钱（1年6万）的起征点减免，因此您的收入减去所有的能抵扣项已经不用缴纳个税。因此系统评估您不用进行汇算清缴"));
        resultBeanMap.put("0-yes,3-no,5-unknown,", new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税", "您一整年的收入数据减去三险一金等抵扣项没有超过6万块，由于国家还有每个月5000块钱（1年6万）的起征点减免，因此您的收入减去所有的能抵扣项已经不用缴纳个税。但是由于您不清楚是否平时有缴纳过个税，为了避免错过能退税的钱，建议您登录个人所得税APP或自然人网厅进行申报,有可能进行退税"));
        resultBeanMap.put("0-yes,3-yes,6-no,4-yes,", new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率要补税", "您一整年的收入有超过12万，且今年还换过单位，按照政策要求，个税是需要累计一整年的收入进行计算的，换过单位就会从零收入开始累计，导致您今年预缴的个税较少，因此预估需要重新累计其他单位的收入数据进行算税，要补税的概率比较大"));
        resultBeanMap.put("0-yes,3-yes,6-no,4-no,7-yes,8-yes,", new CaculateAnalysisResultBean("不用汇算清缴\n预计大概率不用补退税", "您一整年的收入有超过12万，但是由于您今年没有换过就业单位，且12个月都在上班，该享受的专项附加扣除抵扣额度也已经进行享受，因此若您没有其他的兼职或者临时的收入来源，系统预估您每个月缴纳的个税已经足额，不用再进行汇算清缴"));
        resultBeanMap.put("0-yes,3-yes,6-no,4-no,7-no,", new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税", "您一整年的收入有超过12万，且今年还有存在没有采集的专项附加扣除信息或者是今年的专项附加扣除额度还没有用完，因此系统提醒您可以及时进行汇算清缴，将专项附加扣除信息（指的是子女教育、赡养老人等抵扣信息）进行填报，享受能抵扣的全额额度和能退税的金额"));
        resultBeanMap.put("0-yes,3-yes,6-no,4-no,7-yes,8-no,", new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税", "您一整年的收入有超过12万，但是由于您今年没有上满12个月的班，所以6万的税前减除费用可能只享受了部分额度，因此系统建议您可以登录个人所得税APP或自然人网厅进行申报，享受足额的6万减除费用抵扣和能退税的金额"));
        resultBeanMap.put("0-yes,3-yes,6-yes,", new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税", "您一整年的收入有超过12万，且还存在其他类型的所得（劳务报酬、稿酬、特许权所得等），按照政策要求，平时计算个税时都是分开计算和缴纳个税的，汇算清缴时会合并收入进行重新算税，同时其他所得的税率一般是20%，不像工资薪金有3%，10%的低税率，因此预估退税的可能性大"));
    }




    public boolean isAnswerEnd() {
        return isAnswerEnd;
    }

    /**
     * Returns null once the run has ended; otherwise returns the question for answerId, which is 0
     * after construction or reset.
     */
    public CaculateBean getCurrentQuestion() {
        if (isAnswerEnd == true) {
            return null;
        }
        return caculateBeans.get(answerId);
    }


    /**
     * Records the answer to the current question and moves along the question tree.
     * Returns the next question, or null once the questionnaire has ended.
     */
    public CaculateBean answer(AnswerStateEnum ase) {
        // After the end, further answers are ignored and not recorded, so the finished path stays
        // intact for analysisResult.
        if (isAnswerEnd == true) {
            return null;
        }
        // The answer is recorded under the question being answered, before answerId moves, so each
        // key part names the question the reply belongs to.
        CaculateAnswerBean bean = new CaculateAnswerBean(answerId, ase);
        answerList.add(bean);
        // Each block handles one step. Within a step the checks on answerId run in sequence, so a
        // move made by an earlier block must not match a later block of the same step.
        if (answerCount == 0) {
            if (ase == AnswerStateEnum.Yes) {
                answerId = 3;
            }
            if (ase == AnswerStateEnum.No) {
                answerId = 1;
            }
        }

        if (answerCount == 1) {
            if (answerId == 1) {
                if (ase == AnswerStateEnum.Yes) {
                    answerId = 2;
                }
                if (ase == AnswerStateEnum.No) {
                    isAnswerEnd = true;
                }
            }
            if (answerId == 3) {
                if (ase == AnswerStateEnum.Yes) {
                    answerId = 6;
                }
                if (ase == AnswerStateEnum.No) {
                    answerId = 5;
                }
            }
        }
        if (answerCount == 2) {
            if (answerId == 2) {
                if (ase == AnswerStateEnum.Yes) {
                    isAnswerEnd = true;
                }
                if (ase == AnswerStateEnum.No) {
                    answerId = 3;
                }
            }

            // Question 5 ends the run on any of its three replies, matching the keys
            // 0-yes,3-no,5-yes, 0-yes,3-no,5-no, and 0-yes,3-no,5-unknown,.
            if (answerId == 5) {
                if (ase == AnswerStateEnum.Yes) {
                    isAnswerEnd = true;
                }
                if (ase == AnswerStateEnum.No) {
                    isAnswerEnd = true;
                }
                if (ase == AnswerStateEnum.Unknown) {
                    isAnswerEnd = true;
                }
            }
            if (answerId == 6) {
                if (ase == AnswerStateEnum.Yes) {
                    isAnswerEnd = true;
                }
                if (ase == AnswerStateEnum.No) {
                    answerId = 4;
                }
            }
        }
        // The id 4 block must stay ahead of the id 3 block: answering Yes on question 3 sets
        // answerId to 4, and if the id 4 block came after it, that same Yes would end the run at
        // once. For example, the replies No, Yes, No and then Yes at step 3 move to question 4,
        // which is then answered at step 4.
        if (answerCount == 3) {
            if (answerId == 4) {
                if (ase == AnswerStateEnum.Yes) {
                    isAnswerEnd = true;
                }
                if (ase == AnswerStateEnum.No) {
                    answerId = 7;
                }
            }
            if (answerId == 3) {
                if (ase == AnswerStateEnum.Yes) {
                    answerId = 4;
                }
                if (ase == AnswerStateEnum.No) {
                    isAnswerEnd = true;
                }
            }
        }

        // Step 4 reaches question 4 from the lower-income branch (0 no, 1 yes, 2 no, 3 yes) or
        // question 7 from the higher-income branch; only a Yes on question 7 continues, to
        // question 8.
        if (answerCount == 4) {
            if (answerId == 4) {
                if (ase == AnswerStateEnum.Yes) {
                    isAnswerEnd = true;
                }
                if (ase == AnswerStateEnum.No) {
                    isAnswerEnd = true;
                }
            }
            if (answerId == 7) {
                if (ase == AnswerStateEnum.Yes) {
                    answerId = 8;
                }
                if (ase == AnswerStateEnum.No) {
                    isAnswerEnd = true;
                }
            }
        }

        if (answerCount == 5) {
            if (answerId == 8) {
                if (ase == AnswerStateEnum.Yes) {
                    isAnswerEnd = true;
                }
                if (ase == AnswerStateEnum.No) {
                    isAnswerEnd = true;
                }
            }
        }

        // The count is not advanced on the answer that ends the run, so it stays at the step of
        // the last question.
        if (!isAnswerEnd) {
            answerCount++;
        }

        if (isAnswerEnd) {
            return null;
        }
        return caculateBeans.get(answerId);
    }

    public CaculateAnalysisResultBean analysisResult() {
        if (!isAnswerEnd) {
            throw new UnsupportedOperationException("answer not end");
        }
        // Builds the key as id-value followed by a comma for each answer. For example, No then No
        // gives 0-no,1-no, when the enum values are the lowercase strings the map keys use.
        int size = answerList.size();

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            CaculateAnswerBean bean = answerList.get(i);
            buffer.append(bean.id + "-" + bean.answerState.value+",");
        }

        // A path without an entry gets a bean from the no-argument constructor rather than null.
        if (resultBeanMap.get(buffer.toString()) == null) {
            return new  CaculateAnalysisResultBean();
        }
        return resultBeanMap.get(buffer.toString());
    }


    /**
     * Clears the recorded answers and returns to question 0 and step 0. This is needed before a
     * second run, because the instance is shared and analysisResult would otherwise keep reading
     * the old path.
     */
    public void reset() {
        answerList.clear();
        this.answerId = 0;
        this.answerCount = 0;
        this.isAnswerEnd = false;
    }
}
