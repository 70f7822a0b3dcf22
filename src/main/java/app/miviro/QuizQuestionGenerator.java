/*
 * Generates arithmetic quiz questions. The constructor turns a level into difficulty 1 to 3 and
 * reads operator symbols from string resources. Each generateQuestion call then picks a branch by
 * comparing the stored table title with table-name resources. A branch draws random operands
 * within the difficulty's range and writes its result into the shared public fields answer
 * (BigInteger) or decimalAnswer (double), and usually into expression. It then calls
 * buildIntegerQuestion or buildDecimalQuestion, which read those fields to make three distractors,
 * a shuffled options list, and either a choice Question or, when trueFalseMode is set, a
 * true/false Question. Because the builders read fields rather than parameters, a branch must
 * assign its answer field, and any expression, before calling its builder.
 */
package app.miviro;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.soltavo.brain_maths.R;

import app.ui.listeners.RandomUtils;

import models.LevelSettings;
import models.Question;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import utils.AppUtils;

/**
 * Builds one quiz Question per call for the table named by LevelSettings.tableTitle, with operand ranges
 * chosen by the difficulty. State passes from generateQuestion to the builders through the
 * public fields below.
 */
public class QuizQuestionGenerator {

    /**
     * Used beyond the constructor: every generateQuestion call compares against table-name
     * resources through it, and the builders read the true and false strings from it in true/false
     * mode.
     */
    public Context context;
    /**
     * Read by the square, root, cube and factorial branches for operationSign. Also read by both
     * builders when they write the operand form of a true/false statement.
     */
    public LevelSettings tableConfig;
    /**
     * Copied once from tableConfig.tableTitle, so assigning a new tableTitle later does not change
     * which branch generateQuestion takes.
     */
    public String tableType;
    /**
     * Filled from string resources in the constructor. The mixed and signed branches put these
     * between operands, with spaceText on both sides of each sign.
     */
    public String additionSign,multiplicationSign, divisionSign, subtractionSign, spaceText;

    /**
     * Only the constructor sets this, from level. Every branch treats any value other than 1 or 2
     * as its hard case.
     */
    public int difficulty = 1;//easy "1 medium "2" ,  hard 3
    /**
     * Set by the addition, subtraction, multiplication, division and factorial code. The builders
     * read both fields only when expression is null or empty, where they form the operand variant
     * of the Question.
     */
    public int firstOperand,secondOperand;
    /**
     * Only buildDecimalQuestion reads decimalAnswer, and only buildIntegerQuestion reads answer.
     */
    public double decimalAnswer;
    /**
     * A BigInteger lets the factorial loop keep multiplying past the range of long. Every other
     * integer branch wraps an int result with BigInteger.valueOf.
     */
    public BigInteger answer;
    /**
     * The builders show this text when it is non-empty and otherwise fall back to the operands. It
     * starts null, and branches that never assign it keep whatever the previous call left in it.
     */
    public String expression;
    /**
     * When true, the builders produce a true/false statement instead of a choice question.
     */
    public boolean trueFalseMode = false;
    /**
     * Kept because buildAdditionQuestion picks its ranges from level directly instead of from
     * difficulty.
     */
    public int level;
    /**
     * The sign fields and difficulty are read by every branch and builder, so all of them are set
     * here, before any generateQuestion call.
     */
    public QuizQuestionGenerator(Context context, LevelSettings tableConfig, int level) {
        this.context = context;
        this.tableConfig = tableConfig;
        tableType = tableConfig.tableTitle;
        this.level=level;

        // Levels 11-20 give difficulty 2 and levels 21-30 give difficulty 3. Any other level,
        // including those above 30, stays at difficulty 1.
        if(level>10 && level<=20){
             difficulty = 2;
        }else if(level>20 && level<=30){
            difficulty = 3;
        }
        // The signs and the space text are read once here. The mixed, signed and division-style
        // branches reuse these fields instead of calling getString for each token.
        this.additionSign= context.getString(R.string.addition_sign);
        this.multiplicationSign= context.getString(R.string.multiplication_sign);
        this.divisionSign= context.getString(R.string.division_sign);
        this.subtractionSign= context.getString(R.string.subtraction_sign);
        this.spaceText= context.getString(R.string.space);
    }

    /**
     * The question form is picked by comparing tableType with the table name resources. Each
     * branch sets the operands, answer or decimalAnswer, and often expression, then hands off to
     * the integer or decimal builder.
     */
    public Question generateQuestion() {
        // Each test calls getString again and uses exact, case-sensitive equals. The first
        // matching resource name wins, so the order of these tests matters only if two resources
        // share the same text.
        if (tableType.equals(context.getString(R.string.addition_table))) {
            return buildAdditionQuestion();
        } else if (tableType.equals(context.getString(R.string.subtraction_table))) {

            if(difficulty==1){
                //easy
                firstOperand = RandomUtils.randomInRange(100, 50);
                secondOperand = RandomUtils.randomInRange(50, 10);
            }else if(difficulty==2){
                //medium
                firstOperand = RandomUtils.randomInRange(501, 500);
                // nextInt(401) + 100 gives 100 to 500.
                secondOperand = new Random().nextInt(501-100) + 100;
            }else{
                //hard
                firstOperand = RandomUtils.randomInRange(1001, 1000);
                secondOperand = new Random().nextInt(501-100) + 100;
            }

            // Only the int difference is stored. This branch leaves expression alone, so when it
            // is empty the builder shows firstOperand and secondOperand.
            answer = BigInteger.valueOf(firstOperand -secondOperand);
            return buildIntegerQuestion();
        }else if (tableType.equals(context.getString(R.string.multiplication_table))) {

            if(difficulty==1){
                //easy
                firstOperand = RandomUtils.randomInRange(10, 1);
                secondOperand = RandomUtils.randomInRange(10, 1);
            }else if(difficulty==2){
                //medium
                firstOperand = RandomUtils.randomInRange(10, 21);
                secondOperand = RandomUtils.randomInRange(10, 21);
            }else{
                //hard
                firstOperand = RandomUtils.randomInRange(1000, 10);
                secondOperand = RandomUtils.randomInRange(50, 10);
            }

            // As with subtraction, only answer is set here, and the question text comes from the
            // operand fields or an existing expression.
            answer = BigInteger.valueOf(firstOperand *secondOperand);
            return buildIntegerQuestion();
        }else if (tableType.equals(context.getString(R.string.division_table))) {

            // The operands are drawn into doubles so that op1 / op2 is floating-point division.
            // Dividing two ints would drop the remainder and turn 37 / 5 into 7.
            if(difficulty==1){
                //easy
                double op1 = RandomUtils.randomInRange(90, 10);
                // nextInt(6) + 5 gives a divisor from 5 to 10, never zero. The quotient stays a
                // double, so 37 / 5 = 7.4.
                double op2 = new Random().nextInt(11-5) + 5;

                decimalAnswer= op1/op2;
                // The int casts are exact because both operands were drawn as whole numbers.
                firstOperand=(int)op1;secondOperand = (int)op2;

            }else if(difficulty ==2){
                //medium
                double op1 = RandomUtils.randomInRange(900, 100);
                double op2 = new Random().nextInt(11-5) + 5;
                decimalAnswer = op1/op2;
                // These int copies feed the operand form of the Question, because division assigns
                // no expression.
                firstOperand=(int)op1;
                secondOperand = (int)op2;
            }else{
                //hard
                double op1 = RandomUtils.randomInRange(9500, 500);
                double op2 = RandomUtils.randomInRange(51, 50);
                decimalAnswer= op1/op2;
                firstOperand=(int)op1;secondOperand = (int)op2;
            }

            // The decimal builder is used because the quotient is whole only when op2 divides op1
            // exactly.
            return buildDecimalQuestion();
        }else if (tableType.equals(context.getString(R.string.square_table))) {
            Random random=new Random();

            // nextInt(100) + 1 gives 1 to 100, medium gives 100 to 599 and hard gives 900 to 1899.
            if(difficulty==1){
                //easy
                firstOperand = random.nextInt(101 - 1) + 1;
            }else if(difficulty==2){
                //medium
                firstOperand = random.nextInt(600 - 100) + 100;
            }else{
                //hard
                firstOperand = random.nextInt(1900 - 900) + 900;
            }

            // The largest base is 1899, and 1899² = 3,606,201 fits in an int.
            answer = BigInteger.valueOf(firstOperand * firstOperand);
            // The text is the base, a space, then the sign, so a base of 12 gives "12 " followed
            // by the sign, with answer 144. It fetches the space resource directly rather than
            // using spaceText, but both come from the same resource.
            expression=firstOperand+ "" +context.getString(R.string.space) + tableConfig.operationSign;
            return buildIntegerQuestion();
        }else if (tableType.equals(context.getString(R.string.square_root_table))) {
            Random random=new Random();
            // The value starts at 0, but each difficulty branch overwrites it before Math.sqrt
            // reads it.
            double value =0;
            // Easy gives 1 to 100, medium 500 to 2499 and hard 2000 to 5999.
            if(difficulty==1) {
                //easy
                value = random.nextInt(101 - 1) + 1;
            }else if(difficulty==2){
                //medium
                value = random.nextInt(2500 - 500) + 500;
            }else{
                //hard

                value = random.nextInt(6000 - 2000) + 2000;
            }
            // Most values are not perfect squares, so the answer is usually fractional, which is
            // why the decimal builder is used.
            double sqrt = Math.sqrt(value);

            // For example, value 50 gives about 7.07. The distractors are then about 17.07, then
            // 22.07 (because 7.07 − 10 is negative), then 27.07.
            decimalAnswer =sqrt;
            // The symbol goes before the number for roots but after it for squares and cubes.
            expression=tableConfig.operationSign+""+(int)value;
            // The int cast stops string concatenation from printing the double as "50.0". The
            // value was drawn as a whole number, so the cast loses nothing.
            return buildDecimalQuestion();
        }  else if (tableType.equals(context.getString(R.string.cube_table))) {
            Random random=new Random();
            double value =0;
            if(difficulty==1) {
                //easy
                value = random.nextInt(101 - 1) + 1;
            }else if(difficulty==2){
                //medium
                value = random.nextInt(600 - 100) + 100;

            }else{
                //hard
                value = random.nextInt(1200 - 500) + 500;

            }
            // Math.pow works in double. The largest cube, 1199³ = 1,723,683,599, also fits in an
            // int.
            double cube =  Math.pow(value, 3.0);
            // The cube is always whole, yet it is stored in decimalAnswer, so the decimal builder
            // formats it. A value of 12 gives 1728.0 before AppUtils.formatNumber runs.
            decimalAnswer = cube;
            // The cast drops the ".0" that a double would print, and the sign follows the number
            // after a space, as in the square table.
            expression=(int)value+""+context.getString(R.string.space) + tableConfig.operationSign;
            return buildDecimalQuestion();
        } else if (tableType.equals(context.getString(R.string.cube_root_table))) {
            Random random=new Random();
            double value =0;
            // Easy gives 2 to 101, and the other difficulties use the same ranges as the square root
            // table.
            if(difficulty==1) {
                //easy
                value = random.nextInt(102 - 2) + 2;
            }else if(difficulty==2){
                value = random.nextInt(2500 - 500) + 500;
            }
            else{
                value = random.nextInt(6000 - 2000) + 2000;
            }
            // Math.cbrt is exact for perfect cubes, so value 27 gives 3.0, while 30 gives about
            // 3.107.
            double cbrt =Math.cbrt(value);
            decimalAnswer =cbrt;
            expression=tableConfig.operationSign+""+(int)value;
            return buildDecimalQuestion();
        }else if (tableType.equals(context.getString(R.string.factorial_table))) {
            // The factorial builder draws its own operand and sets expression itself, so nothing
            // is prepared here.
            return buildFactorialQuestion();
        } else if (tableType.equals(context.getString(R.string.mixed_table))) {

            // All easy formulas use only +, − and ×, so the result is an exact int in answer. The
            // medium and hard formulas can divide, so they use decimalAnswer instead.
            if(difficulty==1){
                Random random=new Random();
                //easy

                // each draw is also stored in the field, which keeps the last one
                int firstOperand = this.firstOperand = random.nextInt(9 - 1) + 1;//1-8
                // The locals shadow the fields, so the formulas below read these locals and the
                // secondOperand field keeps its earlier value.
                int secondOperand = this.firstOperand = random.nextInt(9 - 1) + 1;
                int thirdOperand = this.firstOperand = random.nextInt(9 - 1) + 1;
                int fourthOperand = this.firstOperand = random.nextInt(9 - 1) + 1;

                //generate formula
                Random randomNumberGeneratorFormula=new Random();
                // nextInt(3) yields 0, 1 or 2. Index 0 falls through to the final else, so each of
                // the three formulas is equally likely.
                int generatedIndex=randomNumberGeneratorFormula.nextInt(3); //0- 2
                // Java applies normal precedence, matching how the text reads. With 3, 4, 5 and 2,
                // index 1 gives 3 + 4 × 5 − 2 = 21.
                if(generatedIndex==1){
                    //a + b * c - d
                    answer=BigInteger.valueOf(firstOperand +secondOperand* thirdOperand -fourthOperand);
                    StringBuilder builder=new StringBuilder();
                    // Each sign has spaceText on both sides, so the text lists the operands in the
                    // same order and precedence that the answer line used.
                    builder.append(firstOperand).append(spaceText).append(additionSign).
                            append(spaceText).append(secondOperand).append(spaceText)
                            .append(multiplicationSign).append(spaceText)
                            .append(thirdOperand).append(spaceText).append(subtractionSign).append(spaceText)
                            .append(fourthOperand);
                    expression=builder.toString();
                }else if(generatedIndex==2){
                    //a * b - c + d
                    answer=BigInteger.valueOf(firstOperand * secondOperand- thirdOperand + fourthOperand);
                    // With 3, 4, 5 and 2, this text stands for 3 × 4 − 5 + 2 = 9.
                    StringBuilder builder=new StringBuilder();
                    builder.append(firstOperand).append(spaceText).append(multiplicationSign).
                            append(spaceText).append(secondOperand).append(spaceText)
                            .append(subtractionSign).append(spaceText)
                            .append(thirdOperand).append(spaceText).append(additionSign).append(spaceText)
                            .append(fourthOperand);
                    expression=builder.toString();
                }else{
                    //a - b + c * d
                    answer=BigInteger.valueOf(firstOperand -secondOperand+ thirdOperand * fourthOperand);
                    // With 3, 4, 5 and 2, this reads 3 − 4 + 5 × 2 = 9. A result can be negative,
                    // as in 1 − 8 + 1 × 1 = −6, and the integer builder then takes its +15
                    // distractor branch.
                    StringBuilder builder=new StringBuilder();
                    builder.append(firstOperand).append(spaceText).append(subtractionSign).
                            append(spaceText).append(secondOperand).append(spaceText)
                            .append(additionSign).append(spaceText)
                            .append(thirdOperand).append(spaceText).append(multiplicationSign).append(spaceText)
                            .append(fourthOperand);
                    expression=builder.toString();
                }
                return buildIntegerQuestion();

            }else if(difficulty==2){
                //medium
                Random random=new Random();

                // each draw is also stored in the field, which keeps the last one
                int firstOperand = this.firstOperand = random.nextInt(95 - 10) + 10;
                // nextInt(85) + 10 gives 10 to 94 for all four medium operands.
                int secondOperand = this.firstOperand = random.nextInt(95 - 10) + 10;
                int thirdOperand = this.firstOperand = random.nextInt(95 - 10) + 10;
                int fourthOperand = this.firstOperand = random.nextInt(95 - 10) + 10;

                Random randomNumberGeneratorFormula=new Random();
                int generatedIndex=randomNumberGeneratorFormula.nextInt(3); //0- 2
                // Casting c to double before dividing by d keeps the fraction, and multiplying by
                // b afterwards equals b × c / d. For example, 20, 30, 7 and 4 give 20 + 7 / 4 × 30
                // = 20 + 52.5 = 72.5. d is at least 10, so the divisor is never zero.
                if(generatedIndex==1){
                    //a + b * c / d
                    decimalAnswer=firstOperand + (double)thirdOperand /fourthOperand *secondOperand;
                    StringBuilder builder=new StringBuilder();
                    builder.append(firstOperand).append(spaceText).append(additionSign).
                            append(spaceText).append(secondOperand).append(spaceText)
                            .append(multiplicationSign).append(spaceText)
                            .append(thirdOperand).append(spaceText).append(divisionSign).append(spaceText)
                            .append(fourthOperand);
                    expression=builder.toString();
                }else if(generatedIndex==2){
                    //a * b - c + d
                    decimalAnswer=firstOperand * secondOperand- thirdOperand + fourthOperand;
                    // The answer line above uses int arithmetic widened to double, so
                    // decimalAnswer is whole here. The largest product, 94 × 94 = 8836, stays well
                    // within int.
                    StringBuilder builder=new StringBuilder();
                    builder.append(firstOperand).append(spaceText).append(multiplicationSign).
                            append(spaceText).append(secondOperand).append(spaceText)
                            .append(subtractionSign).append(spaceText)
                            .append(thirdOperand).append(spaceText).append(additionSign).append(spaceText)
                            .append(fourthOperand);
                    expression=builder.toString();
                }else{
                    //a - b + c * d
                    decimalAnswer=firstOperand -secondOperand+ thirdOperand * fourthOperand;
                    StringBuilder builder=new StringBuilder();
                    builder.append(firstOperand).append(spaceText).append(subtractionSign).
                            append(spaceText).append(secondOperand).append(spaceText)
                            .append(additionSign).append(spaceText)
                            .append(thirdOperand).append(spaceText).append(multiplicationSign).append(spaceText)
                            .append(fourthOperand);
                    expression=builder.toString();
                }
                // All three medium formulas go to the decimal builder, including the whole-valued
                // ones, so every medium option is formatted the same way.
                return buildDecimalQuestion();

            }else{
                //hard
                Random random=new Random();

                // each draw is also stored in the field, which keeps the last one
                int firstOperand = this.firstOperand = random.nextInt(545 - 100) + 100;
                // The first hard operand ranges from 100 to 544, and the other three from 100 to
                // 984.
                int secondOperand = this.firstOperand = random.nextInt(985 - 100) + 100;
                int thirdOperand = this.firstOperand = random.nextInt(985 - 100) + 100;
                int fourthOperand = this.firstOperand = random.nextInt(985 - 100) + 100;

                Random randomNumberGeneratorFormula=new Random();
                int generatedIndex=randomNumberGeneratorFormula.nextInt(3); //0- 2
                // Here b is multiplied by c as a double before dividing by d. For example, 200,
                // 300, 150 and 100 give 200 + 300 × 150 / 100 = 650. d is at least 100, so it is
                // never zero.
                if(generatedIndex==1){
                    //a + b * c / d
                    decimalAnswer=firstOperand +secondOperand* (double)thirdOperand /fourthOperand;
                    StringBuilder builder=new StringBuilder();
                    builder.append(firstOperand).append(spaceText).append(additionSign).
                            append(spaceText).append(secondOperand).append(spaceText)
                            .append(multiplicationSign).append(spaceText)
                            .append(thirdOperand).append(spaceText).append(divisionSign).append(spaceText)
                            .append(fourthOperand);
                    expression=builder.toString();
                }else if(generatedIndex==2){
                    //a * b - c + d
                    decimalAnswer=firstOperand * secondOperand- thirdOperand + fourthOperand;
                    // The int product is computed before widening. Its largest value, 544 × 984 =
                    // 535,296, fits in an int.
                    StringBuilder builder=new StringBuilder();
                    builder.append(firstOperand).append(spaceText).append(multiplicationSign).
                            append(spaceText).append(secondOperand).append(spaceText)
                            .append(subtractionSign).append(spaceText)
                            .append(thirdOperand).append(spaceText).append(additionSign).append(spaceText)
                            .append(fourthOperand);
                    expression=builder.toString();
                }else{
                    //a - b / c * d
                    decimalAnswer=firstOperand -secondOperand/(double)thirdOperand* fourthOperand;
                    // The division happens in double before the multiplication. For example, 200,
                    // 300, 150 and 100 give 200 − 300 / 150 × 100 = 200 − 200 = 0, and other draws
                    // can go well below zero.
                    StringBuilder builder=new StringBuilder();
                    builder.append(firstOperand).append(spaceText).append(subtractionSign).
                            append(spaceText).append(secondOperand).append(spaceText)
                            .append(divisionSign).append(spaceText)
                            .append(thirdOperand).append(spaceText).append(multiplicationSign).append(spaceText)
                            .append(fourthOperand);
                    expression=builder.toString();
                }
                return buildDecimalQuestion();
            }


        }else if (tableType.equals(context.getString(R.string.addition_subtraction_table))) {
            // The operands come from this Random, while the two sign flags come from Math.random.
            // Each flag is 1 or 2 with equal chance.
            Random random=new Random();
            int val1 = (int) (Math.random() * 2) + 1;//1-2 1 is positive 2 is negative
            int val2 = (int) (Math.random() * 2)+ 1;

            boolean isPositiveOperand1 = val1 == 1 ;//positive
            boolean isPositiveOperand2 = val2==1;//positive

            int t = 501;

            // local values; the operand fields are not changed here
            int firstOperand;
            int secondOperand;
            if(difficulty==1){
                firstOperand = (random.nextInt(101-1)+1); //1-100
                secondOperand = (random.nextInt(101-1)+1);
                t=21;
            }else if(difficulty==2){
                firstOperand = (random.nextInt(1001-1)+1); //1-1000
                secondOperand = (random.nextInt(1001-1)+1);
            }else{
                firstOperand = (random.nextInt(10000-1)+1); //1-9999
                secondOperand = (random.nextInt(10000-1)+1);
            }

            // nextInt(t-1)+1 yields 1 to t−1, so the third operand is 1 to 20 at difficulty 1 and 1 to
            // 500 at other difficulties.
            int thirdOperand = (random.nextInt(t-1)+1);

            StringBuilder expressionBuilder=new StringBuilder();
            if(isPositiveOperand1){
                if(isPositiveOperand2){
                    // When isPositiveOperand1 is true the third operand is subtracted and shown as
                    // "+ (−c)", and isPositiveOperand2 decides whether the second is added or
                    // shown as "+ (−b)". For example, 40, 7 and 12 give 40 + 7 − 12 = 35.
                    answer=BigInteger.valueOf(firstOperand +secondOperand+ - thirdOperand);
                    expressionBuilder.append(firstOperand).append(spaceText).append(additionSign)
                            .append(spaceText).append(secondOperand);
                    //3 + 4
                }else{

                    // Both b and c are subtracted, and the text reads "a + (−b) + (−c)". For
                    // example, 40, 7 and 12 give 40 − 7 − 12 = 21.
                    answer=BigInteger.valueOf(firstOperand +- secondOperand+- thirdOperand);
                    expressionBuilder.append(firstOperand).append(spaceText).append(additionSign)
                            .append(spaceText).append("(")
                            .append(subtractionSign).append(secondOperand)
                            .append(")");
                }
                // This tail is shared by both inner branches, so c always appears as "(−c)"
                // whenever isPositiveOperand1 is true.
                expressionBuilder.append(spaceText).append(additionSign)
                        .append(spaceText).append("(")
                        .append(subtractionSign).append(thirdOperand)
                        .append(")");
            }else {
                if(isPositiveOperand2){
                    // In this branch the second operand is subtracted and the third is added,
                    // matching the "+ (−b) + c" text. For example, 5, 30 and 8 give 5 − 30 + 8 =
                    // −17.
                    answer=BigInteger.valueOf(firstOperand +- secondOperand+ thirdOperand);
                    expressionBuilder.append(firstOperand).append(spaceText).append(additionSign)
                            .append(spaceText).append("(")
                            .append(subtractionSign).append(secondOperand)
                            .append(")");
                }else{
                    // With both flags false, everything is added and the text reads "a + b + c".
                    // For example, 5, 30 and 8 give 43.
                    answer=BigInteger.valueOf(firstOperand +secondOperand+ thirdOperand);
                    expressionBuilder.append(firstOperand).append(spaceText).append(additionSign)
                            .append(spaceText).append(secondOperand);
                }

                // This tail is shared by the else side: c is appended without brackets and is
                // always added. The largest possible sum, 9999 + 9999 + 500, fits easily in an
                // int.
                expressionBuilder.append(spaceText)
                        .append(additionSign).append(spaceText).append(thirdOperand);

            }

            // Every path assigns expression, so the integer builder always shows this text rather
            // than the operand fields.
            expression=expressionBuilder.toString();

            return buildIntegerQuestion();

        }else if (tableType.equals(context.getString(R.string.complicated_multiplication_table))) {
            Random random=new Random();
            int val1 = (int) (Math.random() * 2) + 1;//1-2 1 is positive 2 is negative

            // This single flag decides only whether b is negated. The first and third operands are
            // always positive.
            boolean isPositive1 = val1 == 1 ;//positive

            int t1=101;
            int t2=51;

            // local values; the operand fields are not changed here
            int firstOperand;
            int secondOperand;
            int thirdOperand;
            if(difficulty==1){
                //easy
                firstOperand = random.nextInt(t1-1) + 1;
                secondOperand = random.nextInt(t2-1) + 1;
                // t2 is narrowed between draws, so the third operand has a smaller range than the
                // second. Difficulty 1 gives 1-100, 1-50 and 1-20, difficulty 2 gives 1-1000, 1-100 and
                // 1-50, and difficulty 3 gives 1-9999, 1-1000 and 1-500. The largest result, 9999 +
                // 1000 × 500 = 509999, fits in an int.
                t2=21;
                thirdOperand = random.nextInt(t2-1) + 1;

            }else if(difficulty==2){
                t1=1001;
                t2=101;
                firstOperand = random.nextInt(t1-1) + 1;
                secondOperand = random.nextInt(t2-1) + 1;
                t2=51;
                thirdOperand = random.nextInt(t2-1) + 1;
            }else{
                t1=10000;
                t2=1001;
                firstOperand = random.nextInt(t1-1) + 1; //1-9999
                secondOperand = random.nextInt(t2-1) + 1;
                t2=501;
                thirdOperand = random.nextInt(t2-1) + 1;
            }

            StringBuilder expressionSB=new StringBuilder();
            //(6-3)*3
            if(isPositive1){
                // Multiplication binds first, as the shown "a + b × c" reads. For example, 5 + 3 ×
                // 4 = 17.
                answer=BigInteger.valueOf(firstOperand + secondOperand*thirdOperand);
                expressionSB.append(firstOperand).append(spaceText).append(additionSign);
                expressionSB.append(spaceText)
                        .append(secondOperand);
            }else{
                // The negated second operand is shown in brackets, so 5 + (−3) × 4 = −7.
                answer=BigInteger.valueOf(firstOperand + - secondOperand*thirdOperand);
                expressionSB.append(firstOperand).append(spaceText).append(additionSign);
                expressionSB.append(spaceText)
                        .append("(").append(subtractionSign).append(secondOperand).append(")");
            }
            // The "× c" tail is shared, so the text is always either "a + b × c" or "a + (−b) ×
            // c".
            expressionSB.append(spaceText).append(multiplicationSign);
            expressionSB.append(spaceText)
                    .append(thirdOperand);
            expression=expressionSB.toString();

            return buildIntegerQuestion();

        }else if (tableType.equals(context.getString(R.string.complicated_division_table))) {
            Random random=new Random();
            int val1 = (int) (Math.random() * 2) + 1;//1-2 1 is positive 2 is negative

            boolean isPositive1 = val1 == 1 ;//positive
            int t1=101;
            int t2=51;

            // v1, v2 and v3 are doubles, so v2 / v3 keeps its fraction. Each is drawn as
            // nextInt(bound) + 1, so v3 is at least 1 at every difficulty and the division never
            // has a zero divisor.
            if(difficulty==1){
                //easy
                double v1 = random.nextInt(t1 - 1) + 1;
                double v2 = random.nextInt(t2 - 1) + 1;
                t2=21;
                double v3 = random.nextInt(t2 - 1) + 1;
                if(isPositive1){
                    // Division binds before addition, so 10, 7 and 2 give 10 + 3.5 = 13.5.
                    decimalAnswer=v1+ v2/v3;
                    // The int casts stop concatenation from printing doubles as "10.0". The values
                    // were drawn as whole numbers, so nothing is lost.
                    expression=(int)v1+""+spaceText+additionSign+spaceText+(int)v2+""+spaceText+divisionSign+spaceText+(int)v3;
                }else{
                    // The unary minus applies to v2 before the division, so 10, 7 and 2 give 10 −
                    // 3.5 = 6.5.
                    decimalAnswer=v1+-v2/v3;
                    expression=(int)v1+""+spaceText+additionSign+spaceText+"("+subtractionSign+(int)v2+")"+spaceText+divisionSign+spaceText+(int)v3;
                }
                //val3 is denominator
            }else if(difficulty==2){
                //medium
                t1=1001;
                t2=101;
                // At medium, v1 ranges from 1 to 1000, v2 from 1 to 100 and v3 from 1 to 50.
                double v1 = random.nextInt(t1 - 1) + 1;
                double v2 = random.nextInt(t2 - 1) + 1;
                t2=51;
                double v3 = random.nextInt(t2 - 1) + 1;
                if(isPositive1){
                    decimalAnswer=v1+v2/v3;
                    expression=(int)v1+""+spaceText+additionSign+spaceText+(int)v2+""+spaceText+divisionSign+spaceText+(int)v3;
                }else{
                    decimalAnswer=v1+-v2/v3;
                    expression=(int)v1+""+spaceText+additionSign+spaceText+"("+subtractionSign+(int)v2+")"+spaceText+divisionSign+spaceText+(int)v3;
                }
            }else{
                //hard
                t1=10000;
                t2=1001;
                // At hard, v1 ranges from 1 to 9999, v2 from 1 to 1000 and v3 from 1 to 500. The
                // largest positive answer is 9999 + 1000 / 1 = 10999.
                double v1 = random.nextInt(t1 - 1) + 1;
                double v2 = random.nextInt(t2 - 1) + 1;
                t2=501;
                double v3 = random.nextInt(t2 - 1) + 1;
                if(isPositive1){
                    decimalAnswer=v1+v2/v3;
                    expression=(int)v1+""+spaceText+additionSign+spaceText+(int)v2+""+spaceText+divisionSign+spaceText+(int)v3;
                }else{
                    decimalAnswer=v1+-v2/v3;
                    expression=(int)v1+""+spaceText+additionSign+spaceText+"("+subtractionSign+(int)v2+")"+spaceText+divisionSign+spaceText+(int)v3;

                }
            }
            return buildDecimalQuestion();
        }

        // A table type that matches none of the names above produces an addition question.
        return buildAdditionQuestion();

    }

    /**
     * Easy, medium and hard each draw their own operand range, and the symbol follows the number,
     * as in "5" + symbol.
     */
    public Question buildFactorialQuestion() {
        if(difficulty==1){
            //easy
            firstOperand = RandomUtils.randomInRange(16, 5);
        }else if(difficulty==2){
            firstOperand = RandomUtils.randomInRange(21, 20);
        }else{
            firstOperand = RandomUtils.randomInRange(61, 40);
        }
        // Starting from ONE makes the result 1 whenever firstOperand is 0 or 1, because the loop
        // then runs zero times or once. For 5, it multiplies 1 × 2 × 3 × 4 × 5 = 120.
        answer = BigInteger.ONE;
        for (int i = 1; i <= firstOperand; i++) {
            answer = answer.multiply(BigInteger.valueOf(i));
        }
        // No space is put between the number and the sign, unlike the square and cube tables.
        expression = firstOperand + tableConfig.operationSign;
        Log.e("doubleAnswer","" + answer + "===" + tableConfig.operationSign + "====" + expression);
        return buildIntegerQuestion();
    }
    /**
     * Draws two operands within inclusive bounds chosen by level and sets answer to their sum. It
     * leaves expression as it is, so an empty expression makes the builder show the two operand
     * fields.
     */
    public Question buildAdditionQuestion() {
        int bottomLevel1=15;int topLevel1=95;
        int bottomLevel2=15;int topLevel2=95;
        // This reads level with the same bands as the constructor rather than difficulty, and every
        // branch overwrites the initial bounds. The +1 makes the ranges inclusive, so easy draws
        // 30-85 and 15-95, and the smallest easy sum is 30 + 15 = 45.
        if(level>10 && level<=20){
            //medium
            bottomLevel1=15;topLevel1=95;
            bottomLevel2=150;topLevel2=555;
        }else if(level>20 && level<=30){
            //hard
            bottomLevel1=150;topLevel1=555;
            bottomLevel2=555;topLevel2=898;
        }else{
            //easy
            bottomLevel1=30;topLevel1=85;
            bottomLevel2=15;topLevel2=95;
        }

        // nextInt(top − bottom + 1) + bottom covers bottom to top inclusive. Medium sums range
        // from 15 + 150 = 165 to 95 + 555 = 650, and hard sums from 150 + 555 = 705 to 555 + 898 =
        // 1453.
        int op1 =  new Random().nextInt(topLevel1-bottomLevel1+1) + bottomLevel1;
        int op2=     new Random().nextInt(topLevel2-bottomLevel2+1) + bottomLevel2;
        firstOperand = op1;secondOperand = op2; answer = BigInteger.valueOf(op1 + op2);
        return buildIntegerQuestion();
    }

    /**
     * Turns answer, expression and the operand fields into a Question. answer is read without a
     * null check, so calling this before any branch has set answer throws NullPointerException.
     */
    public Question buildIntegerQuestion() {
        // The distractors are answer + 10, answer − 10 and answer + 20. When answer − 10 is
        // negative it becomes answer + 15, so all four values stay distinct; for answer 4 they are
        // 14, 19, 24 and 4. A negative answer always takes the +15 branch.
        BigInteger r1 = answer.add(BigInteger.TEN);
        BigInteger r2 = answer.subtract(BigInteger.TEN);
        // For answer 120 the distractors are 130, 110 and 140, and r2 stays as answer − 10 because
        // it is not negative.
        if (r2.signum() < 0) {
            r2 = answer.add(BigInteger.valueOf(15));
        }
        BigInteger r3 = answer.add(BigInteger.valueOf(20));
        // Before shuffling, the options are in the order r1, r2, r3 and the answer.
        ArrayList<String> options = new ArrayList<>();
        options.add(String.valueOf(r1));
        options.add(String.valueOf(r2));
        options.add(String.valueOf(r3));
        options.add(String.valueOf(answer));
        Question question = null;
        // Normal mode builds a choice question, passing the two operands instead when expression
        // is empty.
        if (!trueFalseMode) {
            if (!TextUtils.isEmpty(expression)) {
                // The choice Question receives the answer and the three distractors as separate
                // strings, and the options list is attached to it afterwards.
                question = new Question(expression, String.valueOf(answer), String.valueOf(r1), String.valueOf(r2), String.valueOf(r3));
            } else {
                question = new Question(String.valueOf(firstOperand), String.valueOf(secondOperand), String.valueOf(answer), String.valueOf(r1), String.valueOf(r2), String.valueOf(r3));
            }
        } else {
            // Blank mode shows a single candidate after "=". The question is marked true only when
            // that candidate is the real answer.
            int random = RandomUtils.randomInRange(4, 1);
            // The value starts as the false string. Only the branch that shows the real answer
            // switches it to the true string. answerToDisplay starts as r1, and every branch below
            // overwrites it.
            String signValue = context.getString(R.string.str_false);
            BigInteger answerToDisplay = r1;
            if (random == 1) {
                answerToDisplay = r1;
            } else if (random == 2) {
                answerToDisplay = r2;
            } else if (random == 3) {
                answerToDisplay = r3;
            } else {
                answerToDisplay = answer;
                signValue = context.getString(R.string.str_true);
            }

            String expressionToDisplay = null;
            if (!TextUtils.isEmpty(expression)) {
                // The copy leaves the expression field unchanged when " = " and the candidate are
                // appended below.
                expressionToDisplay = new StringBuilder(expression).toString();
            } else {
                // When expression is empty, the text puts tableConfig.operationSign between the operands,
                // with plain blanks rather than spaceText.
                expressionToDisplay = new StringBuilder().append(firstOperand).append(" ").append(tableConfig.operationSign).append(" ").append(secondOperand).toString();
            }

            // For example, operands 3 and 4 with answer 12 and the r1 draw give "3 ", the sign,
            // then " 4 = 22", which is marked false.
            expressionToDisplay = expressionToDisplay + " = " + answerToDisplay;
            question = new Question(expressionToDisplay, signValue);

        }

        // The shuffle reorders only the options list. The Question constructor above already
        // received the answer and distractors in fixed positions.
        Collections.shuffle(options);
        // The true/false Question also receives the options list, even though its constructor was
        // given only the statement and signValue.
        question.options = options;
        return question;
    }

    /**
     * Works like buildIntegerQuestion but for double answers. decimalAnswer is never reset, so a
     * branch must assign it before calling this.
     */
    public Question buildDecimalQuestion() {
        // This uses the same distractor rule as buildIntegerQuestion, applied to the double
        // answer. The options list holds AppUtils.formatNumber text.
        double r1 = decimalAnswer + 10;
        double r2 = decimalAnswer - 10;
        // For example, answer 7.4 gives distractors 17.4, then 22.4 (because 7.4 − 10 = −2.6 is
        // negative), then 27.4.
        if (r2 < 0) {
            r2 = decimalAnswer + 15;
        }
        double r3 = decimalAnswer + 20;
        ArrayList<String> options = new ArrayList<>();
        options.add(AppUtils.formatNumber(r1));
        options.add(AppUtils.formatNumber(r2));
        options.add(AppUtils.formatNumber(r3));
        options.add(AppUtils.formatNumber(decimalAnswer));
        Question question = null;
        if (!trueFalseMode) {
            if (!TextUtils.isEmpty(expression)) {
                // The answer argument is formatted with AppUtils.formatNumber, while the three
                // distractors are passed as String.valueOf of the raw doubles.
                question = new Question(expression, AppUtils.formatNumber(decimalAnswer), String.valueOf(r1), String.valueOf(r2), String.valueOf(r3));
            } else {
                question = new Question(String.valueOf(firstOperand), String.valueOf(secondOperand), AppUtils.formatNumber(decimalAnswer), String.valueOf(r1), String.valueOf(r2), String.valueOf(r3));
            }
        } else {
            // Blank mode works as in buildIntegerQuestion, except the shown candidate is formatted
            // with AppUtils.formatNumber.
            int random = RandomUtils.randomInRange(4, 1);
            // The choice of candidate and the true or false marking follow the same four-way draw
            // as in the integer builder.
            String signValue = context.getString(R.string.str_false);
            double answerToDisplay = r1;
            if (random == 1) {
                answerToDisplay = r1;
            } else if (random == 2) {
                answerToDisplay = r2;
            } else if (random == 3) {
                answerToDisplay = r3;
            } else {
                answerToDisplay = decimalAnswer;
                signValue = context.getString(R.string.str_true);
            }

            String expressionToDisplay = null;
            if (!TextUtils.isEmpty(expression)) {
                expressionToDisplay = new StringBuilder().append(expression).toString();
            } else {
                expressionToDisplay = new StringBuilder().append(firstOperand).append(" ").append(tableConfig.operationSign).append(" ").append(secondOperand).toString();
            }

            // Only the shown candidate goes through formatNumber here. For example, answer 7.4
            // with the r3 draw ends as the expression, " = ", then the formatted 27.4.
            expressionToDisplay = expressionToDisplay + " = " + AppUtils.formatNumber(answerToDisplay);
            question = new Question(expressionToDisplay, signValue);

        }

        // As in the integer builder, the shuffle changes only the order of the options list, which
        // holds formatted text for all four values.
        Collections.shuffle(options);
        question.options = options;
        return question;
    }

}
