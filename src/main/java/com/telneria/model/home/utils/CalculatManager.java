/*
 * Runs a branching yes/no questionnaire over nine fixed questions and maps the finished answer
 * path to a canned result. Callers loop over getCurrentQuestion and answer until isAnswerEnd turns
 * true, then call analysisResult, and call reset before starting again. The question list and the
 * result table are static and filled once. The progress fields live on the one instance that
 * getInstance hands out, so every caller shares a single questionnaire in progress.
 */
package com.telneria.model.home.utils;

import com.telneria.model.home.entity.AnswerStateEnum;
import com.telneria.model.home.entity.CaculateAnalysisResultBean;
import com.telneria.model.home.entity.CaculateAnswerBean;
import com.telneria.model.home.entity.CaculateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculatManager {
    private CalculatManager() {
    }

    /**
     * Always returns the same instance. It is built when SingletonHolder is first touched, which
     * the class loader does lazily and only once.
     */
    public static CalculatManager getInstance() {
        return CalculatManager.SingletonHolder.sMemoryCache;
    }

    private static class SingletonHolder {
        private static CalculatManager sMemoryCache = new CalculatManager();
    }

    /**
     * The list is indexed by question id, so each bean's position must equal the id passed to its
     * constructor (0 to 8). answerId is used directly as the list index.
     */
    static  List<CaculateBean> caculateBeans= new ArrayList<>();
    /**
     * The key is the exact answer path: for each answered question, its id, a dash, the answer's
     * value string and a trailing comma. The enum's value strings must match the spellings used
     * here ("yes", "no", "unknown") for a lookup to succeed.
     */
    static  Map<String,CaculateAnalysisResultBean> resultBeanMap= new HashMap<>();

    static List<String> answerList1 = new ArrayList<>();
    /**
     * The second option list adds a third choice. Only question 5 uses it, and it is the only
     * question whose branch also handles AnswerStateEnum.Unknown.
     */
    static List<String> answerList2 = new ArrayList<>();
    static {
        answerList1.add("是");
        answerList1.add("否");
        answerList2.add("是");
        answerList2.add("否");
        answerList2.add("不清楚");

        CaculateBean question1=new CaculateBean(0,"今年全年综合所得收入总和是否超过12万？","总和所得包含工资、年终奖、劳务报酬、稿酬、特许权使用费（专利）等收入",answerList1);
        CaculateBean question2=new CaculateBean(1,"今年专项附加扣除（子女教育、继续教育、房贷利息、住房租金、赡养老人、大病医疗）是否已经抵扣完毕？","重点注意是否有大病医疗或者平时没有还没有来得及采集",answerList1);
        CaculateBean question3=new CaculateBean(2,"是否有劳务报酬所得（灵活就业、兼职收入等收入）","",answerList1);
        CaculateBean question4=new CaculateBean(3,"今年全年综合所得收入减去三险一金（个人缴纳部分），是否超过6万","大致评估一下自己一整年的收入减去缴纳的三险一金有多少金额",answerList1);
        CaculateBean question5=new CaculateBean(4,"今年是否换过工作单位","是指换过就业单位或在集团分子公司进行调动过",answerList1);
        CaculateBean question6=new CaculateBean(5,"平时发工资时是否每个月在缴纳个税","",answerList2);
        CaculateBean question7=new CaculateBean(6,"是否还有其他所得：劳务报酬、稿酬或特许权所得","劳务报酬一般是指灵活就业，或者有兼职收入和不固定收入的部分",answerList1);
        CaculateBean question8=new CaculateBean(7,"今年专项附加扣除（子女教育、继续教育、房贷利息、住房租金、赡养老人、大病医疗）是否已经抵扣完毕?","重点注意是否有大病医疗或者平时没有还没有来得及采集",answerList1);
        CaculateBean question9=new CaculateBean(8,"今年是否工作满12个月","",answerList1);

        caculateBeans.add(question1);
        caculateBeans.add(question2);
        caculateBeans.add(question3);
        caculateBeans.add(question4);
        caculateBeans.add(question5);
        caculateBeans.add(question6);
        caculateBeans.add(question7);
        caculateBeans.add(question8);
        caculateBeans.add(question9);


        // For example, answering No to 0, then Yes to 1, then Yes to 2 follows 0→1→2→end and
        // builds this key.
        resultBeanMap.put("0-no,1-yes,2-yes,",new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税","您今年年收入没有超过12万，但是存在劳务报酬所得收入，由于劳务报酬平时缴纳的个税是比工资薪金高的（可以简单理解为平时算劳务报酬的算出来的个税比汇算清缴时算出来的个税多），因此汇算清缴时预估能够进行退税，建议您及时前往进行汇算清缴申报"));
        resultBeanMap.put("0-no,1-no,",new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税","您今年年收入没有超过12万，但是还有专项附加扣除信息没有采集或者没有抵扣完，因此建议您登录您个人所得税APP或自然人网厅进行汇算清缴申报，享受能抵扣的专项附加扣除（指的是子女教育、赡养老人等抵扣信息）优惠政策"));
        resultBeanMap.put("0-no,1-yes,2-no,3-yes,4-yes,",new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率需要补税","您今年年收入没有超过12万，但是收入减去三险一金超过6万，这种情况下平时是需要缴纳个税的。按照政策要求个税是需要累计一整年的收入进行计算的，换过单位就会从零收入开始累计，导致您今年预缴的个税较少，因此预估需要重新累计其他单位的收入数据进行算税，要补税的概率比较大"));
        resultBeanMap.put("0-no,1-yes,2-no,3-no,",new CaculateAnalysisResultBean("不用汇算清缴\n预计大概率可以退税","您今年年收入没有超过12万，且全年综合所得收入减去三险一金个人部分没有超过6万，若平时没有缴纳个税，那么不用进行汇算清缴；若平时有缴纳过个税，且还存在专项附加扣除信息没有采集或未扣全的，可以前往个人所得税APP进行汇算清缴，及时享受6大专项附加扣除抵扣优惠政策"));
        resultBeanMap.put("0-no,1-yes,2-no,3-yes,4-no,",new CaculateAnalysisResultBean("不用汇算清缴\n预计大概率可以退税","您今年年收入没有超过12万，且今年没有换过就业单位，若没有其他地方的收入来源，平时已经预缴了足额的个税，系统预估不用进行汇算清缴"));
        resultBeanMap.put("0-yes,3-no,5-yes,",new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税","您一整年的收入数据减去三险一金等抵扣项没有超过6万块，由于国家还有每个月5000块钱（1年6万）的起征点减免，因此您的收入减去所有的能抵扣项已经不用缴纳个税。但是您平时还有缴纳过个税，因此系统建议您可以登录个人所得税APP或自然人网厅进行申报，享受能退税的金额"));
        resultBeanMap.put("0-yes,3-no,5-no,",new CaculateAnalysisResultBean("不用汇算清缴\n预计不用补税也不用退税","您一整年的收入数据减去三险一金等抵扣项没有超过6万块，由于国家还有每个月5000块钱（1年6万）的起征点减免，因此您的收入减去所有的能抵扣项已经不用缴纳个税。因此系统评估您不用进行汇算清缴"));
        resultBeanMap.put("0-yes,3-no,5-unknown,",new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税","您一整年的收入数据减去三险一金等抵扣项没有超过6万块，由于国家还有每个月5000块钱（1年6万）的起征点减免，因此您的收入减去所有的能抵扣项已经不用缴纳个税。但是由于您不清楚是否平时有缴纳过个税，为了避免错过能退税的钱，建议您登录个人所得税APP或自然人网厅进行申报,有可能进行退税"));

        resultBeanMap.put("0-yes,3-yes,6-no,4-yes,",new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率要补税","您一整年的收入有超过12万，且今年还换过单位，按照政策要求，个税是需要累计一整年的收入进行计算的，换过单位就会从零收入开始累计，导致您今年预缴的个税较少，因此预估需要重新累计其他单位的收入数据进行算税，要补税的概率比较大"));
        resultBeanMap.put("0-yes,3-yes,6-no,4-no,7-yes,8-yes,",new CaculateAnalysisResultBean("不用汇算清缴\n预计大概率不用补退税","您一整年的收入有超过12万，但是由于您今年没有换过就业单位，且12个月都在上班，该享受的专项附加扣除抵扣额度也已经进行享受，因此若您没有其他的兼职或者临时的收入来源，系统预估您每个月缴纳的个税已经足额，不用再进行汇算清缴"));
        resultBeanMap.put("0-yes,3-yes,6-no,4-no,7-no,",new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税","您一整年的收入有超过12万，且今年还有存在没有采集的专项附加扣除信息或者是今年的专项附加扣除额度还没有用完，因此系统提醒您可以及时进行汇算清缴，将专项附加扣除信息（指的是子女教育、赡养老人等抵扣信息）进行填报，享受能抵扣的全额额度和能退税的金额"));
        resultBeanMap.put("0-yes,3-yes,6-no,4-no,7-yes,8-no,",new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税","您一整年的收入有超过12万，但是由于您今年没有上满12个月的班，所以6万的税前减除费用可能只享受了部分额度，因此系统建议您可以登录个人所得税APP或自然人网厅进行申报，享受足额的6万减除费用抵扣和能退税的金额"));
        resultBeanMap.put("0-yes,3-yes,6-yes,",new CaculateAnalysisResultBean("需要进行汇算清缴\n预计大概率可以退税","您一整年的收入有超过12万，且还存在其他类型的所得（劳务报酬、稿酬、特许权所得等），按照政策要求，平时计算个税时都是分开计算和缴纳个税的，汇算清缴时会合并收入进行重新算税，同时其他所得的税率一般是20%，不像工资薪金有3%，10%的低税率，因此预估退税的可能性大"));

    }

    /**
     * The id of the question now being asked. It starts at 0, and answer moves it to the next id.
     */
    private int answerId=0;

    /**
     * Counts the answers given before the current one, so it equals the depth in the branch tree.
     * Each if-block in answer is guarded by it, so one answer triggers at most one step.
     */
    private int answerCount=0;

    /**
     * Once this is true, getCurrentQuestion returns null and answer ignores calls until reset.
     */
    private boolean isAnswerEnd=false;

    public boolean isAnswerEnd() {
        return isAnswerEnd;
    }

    /**
     * Holds the answers in the order given, each tagged with the question id it answered.
     * analysisResult turns this list into the lookup key.
     */
    private List<CaculateAnswerBean> answerList=new ArrayList<>();

    public CaculateBean getCurrentQuestion(){
        if (isAnswerEnd){
            return null;
        }
        CaculateBean bean= caculateBeans.get(answerId);
        return bean;
    }

    /**
     * The answer is recorded under the current answerId before the branch logic changes that id.
     * It then moves answerId to the next question or ends the run. The chosen next id depends on
     * both the depth and the current id.
     */
    public void answer(AnswerStateEnum ase){
        if (isAnswerEnd){
            return ;
        }
        CaculateAnswerBean bean=new CaculateAnswerBean(answerId,ase);
        answerList.add(bean);

        // First question: Yes goes to question 3 and No goes to question 1.
        if (answerCount==0){
            if (ase==AnswerStateEnum.Yes){
                answerId=3;
            }
            if (ase==AnswerStateEnum.No){
                answerId=1;
            }
        }

        // At depth 1 the first branch can set answerId to 2, which makes the second check false.
        // That keeps each call to a single step.
        if (answerCount==1){/////////////第二道题//////////
            if (answerId==1){
                if (ase==AnswerStateEnum.Yes){
                    answerId=2;
                }
                if (ase==AnswerStateEnum.No){
                    isAnswerEnd=true;
                }
            }
            if (answerId==3){
                if (ase==AnswerStateEnum.Yes){
                    answerId=6;
                }
                if (ase==AnswerStateEnum.No){
                    answerId=5;
                }
            }
        }

        // At depth 2, question 2 answered No falls through to question 3. That rejoins the path
        // taken after answering Yes to question 0.
        if (answerCount==2){///////////////第三道题////////
            if (answerId==2){
                if (ase==AnswerStateEnum.Yes){
                    isAnswerEnd=true;
                }
                if (ase==AnswerStateEnum.No){
                    answerId=3;
                }
            }
            // Question 5 ends the run whatever the answer is, including Unknown.
            if (answerId==5){
                if (ase==AnswerStateEnum.Yes){
                    isAnswerEnd=true;
                }
                if (ase==AnswerStateEnum.No){
                    isAnswerEnd=true;
                }
                if (ase==AnswerStateEnum.Unknown){
                    isAnswerEnd=true;
                }
            }
            if (answerId==6){
                if (ase==AnswerStateEnum.Yes){
                    isAnswerEnd=true;
                }
                if (ase==AnswerStateEnum.No){
                    answerId=4;
                }
            }
        }

        // The else is needed here. Without it, Yes on question 3 would set answerId to 4, and the
        // following check would then treat that same answer as one for question 4 and end the run
        // early.
        if (answerCount==3){///////////////第四道题////////
            if (answerId==3){
                if (ase==AnswerStateEnum.Yes){
                    answerId=4;
                }
                if (ase==AnswerStateEnum.No){
                    isAnswerEnd=true;
                }
            } else if (answerId==4){
                if (ase==AnswerStateEnum.Yes){
                    isAnswerEnd=true;
                }
                if (ase==AnswerStateEnum.No){
                    answerId=7;
                }
            }
        }


        // Question 4 is a terminal question at this depth: either answer ends the run.
        if (answerCount==4){///////////////第五道题/////////
            if (answerId==4){
                if (ase==AnswerStateEnum.Yes){
                    isAnswerEnd=true;
                }
                if (ase==AnswerStateEnum.No){
                    isAnswerEnd=true;
                }
            }
            if (answerId==7){
                if (ase==AnswerStateEnum.Yes){
                    answerId=8;
                }
                if (ase==AnswerStateEnum.No){
                    isAnswerEnd=true;
                }
            }
        }


        // Question 8 is the deepest question and always ends the run. For example, the path
        // 0→3→6→4→7→8 reaches it at depth 5.
        if (answerCount==5){///////////////第六道题/////////
            if (answerId==8){
                if (ase==AnswerStateEnum.Yes){
                    isAnswerEnd=true;
                }
                if (ase==AnswerStateEnum.No){
                    isAnswerEnd=true;
                }
            }
        }

        // answerCount stays unchanged on the final answer, so after a run it still shows the depth
        // of the last question.
        if (!isAnswerEnd){
            answerCount++;
        }

    }

    /**
     * Throws if called before the run has ended. If the built path has no entry in resultBeanMap,
     * it returns a bean made with the no-argument constructor instead of null.
     */
    public CaculateAnalysisResultBean analysisResult(){
        if (!isAnswerEnd){
            throw new UnsupportedOperationException("answer not end");
        }
        int size=answerList.size();

        StringBuffer buffer=new StringBuffer();
        // Every pair gets a trailing comma, which is why each key in resultBeanMap ends with ",".
        for (int i=0;i<size;i++){
            CaculateAnswerBean bean=answerList.get(i);
            buffer.append(bean.id);
            buffer.append("-");
            buffer.append(bean.answerState.value);
            buffer.append(",");
        }

        if (resultBeanMap.get(buffer.toString())==null){
            return new CaculateAnalysisResultBean();
        }else{
            return resultBeanMap.get(buffer.toString());
        }

    }

    /**
     * All four progress fields must be cleared together. Leaving answerList filled would add the
     * old answers to the next key, and leaving isAnswerEnd true would block any new answers.
     */
    public void reset(){
        answerList.clear();
        answerId=0;
        answerCount=0;
        isAnswerEnd=false;
    }

}
