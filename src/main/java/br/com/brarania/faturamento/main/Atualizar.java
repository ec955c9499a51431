/*
 * Resets the expiry date of a CPF's available points to one year from now at 23:59:59. main loads
 * the accumulation rows and calls atualizar once per row, so a CPF that appears in several rows is
 * updated several times.
 */
package br.com.brarania.faturamento.main;

import br.com.brarania.faturamento.dao.PontoFenaconDAO;
import br.com.brarania.faturamento.dao.impl.PontoFenaconDAOImpl;
import br.com.brarania.faturamento.vo.PontoFenacon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Atualizar {

	public static void main(String[] args) {
		PontoFenaconDAO dao = new PontoFenaconDAOImpl();
		ArrayList<PontoFenacon> pontos = new ArrayList<PontoFenacon>();
		pontos.addAll(dao.pontosAcumulo());
		Atualizar atualizar = new Atualizar();

		for (PontoFenacon pontoFenacon : pontos) {
			atualizar.atualizar(pontoFenacon.getCpf());
		}
	}
	
	public void atualizar(Long cpf) {
		PontoFenaconDAO dao = new PontoFenaconDAOImpl();
		List<PontoFenacon> listaPontoOriginal = dao.buscarPontosDisponives(cpf);
		List<PontoFenacon> listaPontosAtualizados = new ArrayList<PontoFenacon>();
		
		for (PontoFenacon pontoFenacon : listaPontoOriginal) {
			System.out.println(pontoFenacon.getCpf());
			Calendar data = Calendar.getInstance();
			// The Calendar is rebuilt for each point from the current time, so a run at 10:00
			// gives the same date next year at 23:59:59; milliseconds are left unchanged.
			data.add(Calendar.YEAR, 1);
			data.set(Calendar.HOUR_OF_DAY, 23);
			data.set(Calendar.MINUTE, 59);
			data.set(Calendar.SECOND, 59);
			pontoFenacon.setDataValidade(data.getTime());
			listaPontosAtualizados.add(pontoFenacon);
		}
		
		// Points are saved in a second pass, after every expiry has been set.
		for (PontoFenacon pontoFenacon : listaPontosAtualizados) {
			dao.modifica(pontoFenacon);
			System.out.println("fim");
		}
		
		
	}
	
}
