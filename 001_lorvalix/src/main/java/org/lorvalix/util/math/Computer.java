/*
 * Evaluates an arithmetic expression string to a double using two stacks: operands in a
 * DoubleStack and operator tokens in a Stack, with "#" marking the bottom. getResult strips
 * spaces, resets both stacks and has parseExpression split the text into a Vector of tokens ending
 * in "#". It then pushes numbers and asks precede, for each other token, whether to push it, pop a
 * matching bracket, or pop the top operator and apply it through one of the two operate methods.
 * Names such as SIN take one operand, while POW and E take two, written POW(a,b) and aEb. The
 * stacks are instance fields, so one instance evaluates one expression at a time.
 */
package org.lorvalix.util.math;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** 通过读入表达式进行运算的类
 * 
 *
 * The Class Computer splits the
 * expression and compute value by the order of operators.
 */
public class Computer {
	public static final Log Log=LogFactory.getLog(Computer.class);
/** 运算数的栈 DoubleStack.java */
	DoubleStack OpndStack = new DoubleStack() ;
/** 运算符的栈 Stack.java */
	Stack OptrStack = new Stack();

/** Computer 的构造函数
 *
 * 工作过程: 
 * 1.初始化init
 */
	public Computer()
	{
/** 将#入OptrStack表示运算开始标志 */
		try
		{
			OptrStack.push("#");
		}
		catch(StackOverflowException e)
		{
/** 出错日志LOG */
			Log.debug("There is something Wrong in Computer!");
		}
	}

	/**
	 * True for operators that take two operands, which getResult pops as B and then A. POW counts
	 * here even though precede handles it like a function name.
	 */
	private boolean bdiOperator(String strOperator)
	{
		if(!strOperator.equalsIgnoreCase("+")&&
			!strOperator.equalsIgnoreCase("-")&&
			!strOperator.equalsIgnoreCase("*")&&
			!strOperator.equalsIgnoreCase("/")&&
			!strOperator.equalsIgnoreCase("#")&&
			!strOperator.equalsIgnoreCase("(")&&
			!strOperator.equalsIgnoreCase(")")&&
			!strOperator.equalsIgnoreCase("E")&&
			!strOperator.equalsIgnoreCase("pow"))
			return false;

		return true;
	}

	/**
	 * Tokens that precede can look up in its table. Anything else, such as a function name, goes
	 * through precede's two special rules. The comma is listed here but not in bdiOperator.
	 */
	private boolean bnormalOperator(String strOperator)
	{
		if(!strOperator.equalsIgnoreCase("+")&&
			!strOperator.equalsIgnoreCase("-")&&
			!strOperator.equalsIgnoreCase("*")&&
			!strOperator.equalsIgnoreCase("/")&&
			!strOperator.equalsIgnoreCase("#")&&
			!strOperator.equalsIgnoreCase("(")&&
			!strOperator.equalsIgnoreCase(")")&&
			!strOperator.equalsIgnoreCase(",")&&
			!strOperator.equalsIgnoreCase("E"))
			return false;

		return true;
	}

	/**
	 * Only space characters are removed; tabs and other whitespace stay. The kept characters are
	 * collected in an array as long as the input, then cut to the count actually kept.
	 */
	private String completeTrim(String strOldString)
	{
		int length = strOldString.length();
		char[] chrString = new char[length];
		int iStartPos = 0;
/** 将当前字符串中的空栏删除 */
		for(int i=0;i<length;i++)
		{
			if(strOldString.charAt(i)!=' ')
			{
				chrString[iStartPos++] = strOldString.charAt(i);
			}
		}

		String strNewString = new String(chrString);
/** 截去末尾未使用的部分 */
		strNewString = strNewString.substring(0,iStartPos);

		return strNewString;
	}

	/**
	 * Returns the 1-based position of an operator character, or -1. parseExpression stores this
	 * value as its state, keeping operators apart from the number state 0 and the word state 10.
	 */
	private int getOperatorPos(char chrAt)
	{
		char[] chrOperator={'(','+','-','*','/',')',',','E'};

		for(int i=0;i<8;i++)
		{
			if(chrAt==chrOperator[i])
				return i+1;
		}

		return -1;
	}

	/** 运算方法
	 *
	 * 工作过程:
	 * 1. 去除表达式中的空格
	 * 2. 按运算符优先级进行运算
	 * 3. 返回相应的处理值
	 */
	public double getResult(String strExpress)throws Exception,InvalidExpressionException,
										InvalidOperatorException,StackOverflowException
	{
/** 开始计算的日志LOG */
		Log.debug(new StringBuffer("The Express to compute is:[").append(strExpress).append("]").toString());
/** 表达式中无空格字符串: completeTrim(String strExpress)*/
		strExpress = completeTrim(strExpress);

/** 重新设置空栈 */
		OpndStack.empty();
		// The same instance can be reused, so both stacks are cleared and "#" pushed again before
		// every evaluation.
		OptrStack.empty();

		OptrStack.push("#");

		Vector value = new Vector();
		int intIndex = 0;
		String elementAt = null ;
		
		value = parseExpression(strExpress);

		elementAt = (String)value.elementAt(intIndex++);

		// Runs until the closing "#" token meets the "#" at the bottom of the stack. A "#" token
		// with anything else on top keeps forcing reductions, or fails.
		while(!elementAt.equalsIgnoreCase("#")||!OptrStack.getTop().trim().equalsIgnoreCase("#"))
		{
			try
			{
				// Any token Double.valueOf accepts is an operand. Anything else falls into the
				// catch and is treated as an operator.
				double dblValue =Double.valueOf(elementAt).doubleValue();
				OpndStack.push(dblValue);
				elementAt = (String)value.elementAt(intIndex++);
			}
			catch(NumberFormatException e)
			{
				/* 操作符号 */
				double dblA=0.0;
				double dblB=0.0;
				 /* 计算结果 */
				double dblC=0.0;
				String theta = null;

				// Example: "pow(2,3)" gives the tokens POW ( 2 , 3 ) #. POW and "(" are pushed, 2
				// and 3 go to the operand stack and the comma is skipped by '^'. ")" pops "(" by
				// '='. "#" then forces '>', so POW pops 3 and 2 and pushes 8.
				switch(precede(OptrStack.getTop(),elementAt))
				{
				case '<':
/** 将新的操作符入栈 */
					OptrStack.push(elementAt);
					elementAt = (String)value.elementAt(intIndex++);
					break;
				case '=':
					OptrStack.pop();
					elementAt = (String)value.elementAt(intIndex++);
					break;
				// The current token is not advanced here, so it is compared again with the new top
				// after each reduction.
				case '>':
					theta = OptrStack.pop();
					if(bdiOperator(theta))
					{
						dblB = OpndStack.pop();
						dblA = OpndStack.pop();
						dblC = operate(dblA,theta,dblB);
					}
					else
					{
						dblA= OpndStack.pop();
						dblC = operate(dblA,theta);
					}

					OpndStack.push(dblC);
					break;
				// '^' comes only from a "," meeting "(". The comma between arguments is dropped,
				// and both arguments stay on the operand stack.
				case '^':
					elementAt = (String)value.elementAt(intIndex++);
					break;
				// Blank table entries, such as ")" on top meeting "(", end here.
				default :
					throw new InvalidExpressionException("error in getResult(String strExpress) of Class Computer");
				}
			}
		}

		// A complete expression leaves exactly one operand. "()" leaves none and is rejected.
		if(OpndStack.getSize()==1)
		{
			return OpndStack.getTop();
		}
		else
		{
			throw new InvalidExpressionException("error in getResult(String strExpress) of Class Computer");
		}
	}

	/**
	 * Used by parseExpression to check the token in front of a sign.
	 */
	private boolean isNumber(String strNumber)
	{
		try
		{
			Double.valueOf(strNumber).doubleValue();
			return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
	}
/** 单项操作
 * 1.进行单项运算
 */
	private double operate(double a,String theta)throws InvalidExpressionException,InvalidOperatorException
	{
		// The trigonometric functions work in radians, as in Math. An unknown name throws
		// InvalidOperatorException, and the catch rethrows any failure as that same type.
		try
		{
			double dblResult = 0.0;

			if(theta.equalsIgnoreCase("sin"))
				dblResult = Math.sin(a);
			else if(theta.equalsIgnoreCase("cos"))
				dblResult = Math.cos(a);
			else if(theta.equalsIgnoreCase("tan"))
				dblResult = Math.tan(a);
			else if(theta.equalsIgnoreCase("abs"))
				dblResult = Math.abs(a);
			else if(theta.equalsIgnoreCase("exp"))
				dblResult = Math.exp(a);
			else if(theta.equalsIgnoreCase("floor"))
				dblResult = Math.floor(a);
			else if(theta.equalsIgnoreCase("log"))
				dblResult = Math.log(a);
			else if(theta.equalsIgnoreCase("sqrt"))
				dblResult = Math.sqrt(a);
			else if(theta.equalsIgnoreCase("asin"))
				dblResult = Math.asin(a);
			else if(theta.equalsIgnoreCase("acos"))
				dblResult = Math.acos(a);
			else if(theta.equalsIgnoreCase("atan"))
				dblResult = Math.atan(a);
			else
			{
				throw new InvalidOperatorException("error in double operate(double a,String theta) of Class Computer");
			}
			return dblResult;
		}catch(Exception e)
		{
			throw new InvalidOperatorException("error in double operate(double a,String theta) of Class Computer");
		}
	}

	private double operate(double a,String theta,double b)throws InvalidExpressionException,InvalidOperatorException
	{
		try
		{
			double dblResult = 0.0;

			if(theta.equalsIgnoreCase("+"))
				dblResult = a + b;
			else if(theta.equalsIgnoreCase("-"))
				dblResult = a - b;
			else if(theta.equalsIgnoreCase("*"))
				dblResult = a * b;
			else if(theta.equalsIgnoreCase("/"))
			{
				// A divisor whose magnitude is below 1e-20 raises InvalidExpressionException. The
				// catch below does not intercept it, so it reaches the caller of getResult.
				if(Math.abs(b)<Math.pow(10.0,-20.0))
					throw new InvalidExpressionException("error in double operate(double a,String theta,double b) of Class Computer");
				else
					dblResult = a / b;
			}
			else if(theta.equalsIgnoreCase("E"))
				dblResult = a * Math.pow(10.0,b);
			else if(theta.equalsIgnoreCase("pow"))
				dblResult = Math.pow(a,b);
			else
			{
				throw new InvalidOperatorException("error in double operate(double a,String theta,double b) of Class Computer");
			}
			return dblResult;
		}catch(InvalidOperatorException e)
		{
			throw new InvalidOperatorException("error in double operate(double a,String theta,double b) of Class Computer");
		}
	}
/** 分析表达式
 *
 * 工作过程: 将表达式拆分为运算数与运算符序列,
 * 并以#作为结束标志
 */
	private Vector parseExpression(String strExpression)throws Exception,InvalidExpressionException
	{
		String strTemp = null;
		int intHashedNum = 0;
		int intStartPosition = 0;
		// blnNumber is the scanner state: -1 before the first character, 0 inside a number, 10
		// inside a word, or 1-8 for the operator just read. A token from intStartPosition up to
		// the current character is emitted when the state changes and at every operator character.
		// intHashedNum counts the emitted tokens.
		int blnNumber = -1;
		char chrAt;
		char chrNext;
		int intOperatorPos = -1;
/** 表达式拆分结果: strValue  Vector */
		Vector strValue = new Vector();
/** 将表达式转变为大写字母 */
		strExpression = strExpression.toUpperCase();
		int intLenth = strExpression.length();

/** 表达式的字符处理  */
		for(int i=0;i<intLenth;i++)
		{
			chrAt = strExpression.charAt(i);

			// This branch needs blnNumber other than 10, so digits and '.' after letters stay in
			// the word and "LOG10" is one token.
			if(( chrAt>='0' && chrAt<='9' || chrAt=='.')&& blnNumber!=10)
			{
				if(blnNumber == -1)
				{
					blnNumber = 0;
				}
				else
				{
					if(blnNumber!=0)
					{
						strTemp = strExpression.substring(intStartPosition,i).trim();
						strValue.addElement(strTemp);
						intStartPosition = i;

						intHashedNum ++;
						blnNumber = 0 ;
					}
				}
			}
			else if((intOperatorPos = getOperatorPos(chrAt))!=-1)
			{
				// E is an exponent operator only right after a number and before a digit, so "1E3"
				// gives 1, E, 3. Otherwise it is a letter of a word such as EXP and the scan
				// continues.
				if( chrAt=='E' )
				{
					chrNext = strExpression.charAt(i+1);
					if(blnNumber==0 && chrNext>='0' && chrNext<='9')
					{

					}
					else
					{
						if(blnNumber==-1)
							blnNumber = 10;
						else
						{
							if(blnNumber!=10)
							{
								strTemp = strExpression.substring(intStartPosition,i).trim();
								strValue.addElement(strTemp);
								intStartPosition = i;

								intHashedNum ++;
								blnNumber=10 ;
							}
						}
						continue;
					}
				}

				if(blnNumber!=-1)
				{
					strTemp = strExpression.substring(intStartPosition,i).trim();
					strValue.addElement(strTemp);
					intStartPosition = i;

					intHashedNum ++;
					blnNumber = intOperatorPos;
				}
				else
				{
					blnNumber = intOperatorPos;
				}

				// A leading sign, or one right after "(" or ",", gets a "0" token in front, so
				// "-5" evaluates as 0 - 5. A sign after any other operator or after a function
				// name, as in "2*-3", is rejected. The token in front was emitted just above, so
				// intHashedNum-1 points at it.
				if(chrAt=='+' || chrAt=='-')
				{
					if(i != 0)
					{
						String temp = (String)strValue.elementAt(intHashedNum-1);
						if(temp.equalsIgnoreCase("(") || temp.equalsIgnoreCase(","))
						{
							strValue.addElement("0");
							intHashedNum ++;
						}
						else
						{
							if(!isNumber(temp) && !temp.equalsIgnoreCase(")"))
								throw new InvalidExpressionException();
						}
					}
					else
					{
						strValue.addElement("0");
						intHashedNum ++;
					}
				}
			}
			else
			{
				if(blnNumber == -1)
					blnNumber = 10;
				else
				{
					if(blnNumber!=10)
					{
						strTemp = strExpression.substring(intStartPosition,i).trim();
						strValue.addElement(strTemp);
						intStartPosition = i;

						intHashedNum ++;
						blnNumber = 10;
					}
				}
			}
		}

		// Emits the final token, which the loop never closes itself.
		if(intStartPosition<=intLenth-1)
		{
			strTemp = strExpression.substring(intStartPosition,intLenth).trim();
			strValue.addElement(strTemp);

			intHashedNum ++;
		}

		// This end token is what getResult's loop pairs with the "#" at the bottom of the stack.
		strValue.addElement("#");

		return strValue;
	}

	private char precede(String aOperator,String bOperator)throws InvalidOperatorException
	{
		int aIndex = -1;
		int bIndex = -1;
		int i;
		int intOperNum = 9;

		// Function names sit between the table operators. On top of the stack they give way only
		// to an incoming "(". Arriving as the incoming token, they are pushed unless ")" is on
		// top.
		if(!bnormalOperator(aOperator))
		{
			if(bOperator.equalsIgnoreCase("("))
				return '<';
			else
				return '>';
		}

		if(!bnormalOperator(bOperator))
		{
			if(aOperator.equalsIgnoreCase(")"))
				return '>';
			else
				return '<';
		}

		String[] strOperator = {"+","-","*","/","(",")",",","E","#"};

		// Rows are the operator on top of the stack and columns the incoming one, both in
		// strOperator order. '<' pushes, '>' reduces, '=' pops a matching pair, '^' skips and ' '
		// is invalid. For 2+3*4, "+" meets "*" as '<', so * is pushed and the result is 14.
		char[][] chrPrecede = {	{'>','>','<','<','<','>','>','<','>'},
							{'>','>','<','<','<','>','>','<','>'},
							{'>','>','>','>','<','>','>','<','>'},
							{'>','>','>','>','<','>','>','<','>'},
							{'<','<','<','<','<','=','^','<',' '},
							{'>','>','>','>',' ','>','>','>','>'},
							{'<','<','<','<','<',' ',' ','<','>'},
							{'>','>','>','>','<','>','>',' ','>'},
							{'<','<','<','<','<',' ','<','<','='}};

		for(i=0;i<intOperNum;i++)
		{
			if(aOperator.equalsIgnoreCase(strOperator[i]))
			{
				aIndex = i;
				break;
			}
		}

		for(i=0;i<intOperNum;i++)
		{
			if(bOperator.equalsIgnoreCase(strOperator[i]))
			{
				bIndex = i;
				break;
			}
		}

		if(aIndex!=-1 && bIndex!=-1)
			return chrPrecede[aIndex][bIndex];
		else
			throw new InvalidOperatorException("error in char precede(String aOperator,String bOperator) of Class Computer");
	}
}
