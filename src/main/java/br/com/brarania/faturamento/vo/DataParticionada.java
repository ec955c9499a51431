/*
 * Breaks the date of an AgendaLegal into display pieces: year, month, day, Portuguese weekday
 * name, hour, a two-digit minute, an "H:MM" string and a two-digit day. All the computing happens
 * in the second constructor. The no-argument constructor leaves the ints at 0 and the strings
 * null, and each setter overwrites one field without recomputing the others.
 */
package br.com.brarania.faturamento.vo;

import java.util.Calendar;

public class DataParticionada {

	private int dia;
	private int mes;
	private int ano;
	private String diaSemana;
	private int hora;
	private String minuto;
	private String horaMinuto;
	private String nomeDia;

	public DataParticionada() {
	};

	public DataParticionada(AgendaLegal agendaLegal) {
		// Calendar.getInstance() uses the JVM default time zone, so every extracted part follows
		// that zone. agendaLegal must not be null because its date is read directly.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(agendaLegal.getData());
		ano = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so a date in March gives mes = 2.
		mes = calendar.get(Calendar.MONTH);
		dia = calendar.get(Calendar.DAY_OF_MONTH);
		
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The empty first entry only fills index
		// 0, which puts Sunday at index 1.
		String[] nomesDiaSemana = { "", "Domingo", "Segunda-feira", "Terça-feira", "Quarta-feira", "Quinta-feira", "Sexta-feira",
			"Sábado" };
		diaSemana = nomesDiaSemana[calendar.get(Calendar.DAY_OF_WEEK)];
		hora = calendar.get(Calendar.HOUR_OF_DAY);
		minuto = String.valueOf(calendar.get(Calendar.MINUTE));
		// Pads single-digit minutes, so 9:05 gives minuto "05" and horaMinuto "9:05". The hour is
		// not padded.
		if (minuto.length() == 1) {
			minuto = "0" + minuto;
		}
		horaMinuto = String.valueOf(hora) + ":" + minuto;
		// Days 1 to 9 get a leading zero, so 7 becomes "07". Any other day falls through to the
		// default and is kept as it is, so 23 stays "23".
		switch (dia) {
		case 1:
			nomeDia = "01";
			break;
		case 2:
			nomeDia = "02";
			break;
		case 3:
			nomeDia = "03";
			break;
		case 4:
			nomeDia = "04";
			break;
		case 5:
			nomeDia = "05";
			break;
		case 6:
			nomeDia = "06";
			break;
		case 7:
			nomeDia = "07";
			break;
		case 8:
			nomeDia = "08";
			break;
		case 9:
			nomeDia = "09";
			break;

		default:
			nomeDia = dia + "";
			break;
		}
	}

	public int getDia() {
		return dia;
	}

	public void setDia(int dia) {
		this.dia = dia;
	}

	public int getMes() {
		return mes;
	}

	public void setMes(int mes) {
		this.mes = mes;
	}

	public int getAno() {
		return ano;
	}

	public void setAno(int ano) {
		this.ano = ano;
	}

	public String getDiaSemana() {
		return diaSemana;
	}

	public void setDiaSemana(String diaSemana) {
		this.diaSemana = diaSemana;
	}

	public int getHora() {
		return hora;
	}

	public void setHora(int hora) {
		this.hora = hora;
	}

	public String getMinuto() {
		return minuto;
	}

	public void setMinuto(String minuto) {
		this.minuto = minuto;
	}

	public String getHoraMinuto() {
		return horaMinuto;
	}

	public void setHoraMinuto(String horaMinuto) {
		this.horaMinuto = horaMinuto;
	}

	public String getNomeDia() {
		return nomeDia;
	}

	public void setNomeDia(String nomeDia) {
		this.nomeDia = nomeDia;
	}

	
}
